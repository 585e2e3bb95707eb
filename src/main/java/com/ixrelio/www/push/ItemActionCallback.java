/*
 * Receives the server reply to a fee deletion. Both outcomes hide the progress view, and only
 * success reports back through onFeeDeleteResult with the row position captured when the delete
 * began.
 */
package com.ixrelio.www.push;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ItemActionCallback extends VolleyResponseHandler {


    final int position;

    final ItemActionAdapter parent;

    ItemActionCallback(ItemActionAdapter parent, Context context, int position) {
        super(context);
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        parent.activity.dismissProgressView();
        // The response goes on unparsed; the activity decides from its text whether the delete
        // succeeded.
        parent.activity.onFeeDeleteResult(position, response);
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        parent.activity.dismissProgressView();
    }
}
