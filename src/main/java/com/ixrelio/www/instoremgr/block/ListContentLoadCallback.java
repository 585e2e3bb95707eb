/*
 * Finishes the order delete request started by ListContentLoadClickListener. The progress view is
 * hidden on success and on error. Only a successful response string is passed, through the
 * listener's owner, to handleDeleteResult.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ListContentLoadCallback extends VolleyResponseHandler {

    final ListContentLoadClickListener owner;

    ListContentLoadCallback(ListContentLoadClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        owner.owner.dismissProgressView();
        owner.owner.handleDeleteResult(response);
    }

    @Override
    public void errorMessage(ErrorResult error) {
        owner.owner.dismissProgressView();
    }
}
