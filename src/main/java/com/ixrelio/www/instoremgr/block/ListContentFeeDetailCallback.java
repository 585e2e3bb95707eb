/*
 * Completes a fee delete request started by ListContentFeeAdapter. The progress view is hidden on
 * both outcomes. Only a successful reply reaches handleFeeDeleteResult, together with the row
 * position remembered at construction.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ListContentFeeDetailCallback extends VolleyResponseHandler {

    final ListContentFeeAdapter owner;
    final int position;

    ListContentFeeDetailCallback(ListContentFeeAdapter owner, Context context, int index) {
        super(context);
        this.owner = owner;
        position = index;
    }

    @Override
    public void onResponse(String response) {
        owner.owner.dismissProgressView();
        owner.owner.handleFeeDeleteResult(position, response);
    }

    @Override
    public void errorMessage(ErrorResult error) {
        owner.owner.dismissProgressView();
    }
}
