/*
 * Completes a row delete started by the page loader. The progress view is hidden on both outcomes,
 * and on success the row position captured when the request started goes with the response to
 * onDeleteResponse.
 */
package com.ixrelio.www.push;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class BlockOutStoreListItemCallback extends VolleyResponseHandler {
    final BlockOutStoreListPageLoader owner;
    /**
     * Fixed when the request is sent, so it still names the original row index when the reply
     * arrives.
     */
    final int position;

    BlockOutStoreListItemCallback(BlockOutStoreListPageLoader owner, Context ctx, int position) {
        super(ctx);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResponse(String value) {
        owner.activity.dismissProgressView();
        owner.activity.onDeleteResponse(position, value);
    }

    @Override
    public void errorMessage(ErrorResult result) {
        owner.activity.dismissProgressView();

    }
}
