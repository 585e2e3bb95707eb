/*
 * Handles the server reply to the cancel request. The progress view is hidden on both outcomes,
 * and only a success passes the raw response and the reload flag on to onCancelResponse.
 */
package com.ixrelio.www.push;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class BlockOutStoreListDataCallback extends VolleyResponseHandler {
    final BlockOutStoreListNotifyDetailActivity activity;
    /**
     * Passed to onCancelResponse exactly as it was given at construction.
     */
    final boolean reload;

    BlockOutStoreListDataCallback(BlockOutStoreListNotifyDetailActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onResponse(String value) {
        activity.dismissProgressView();
        activity.onCancelResponse(value, reload);
    }

    @Override
    public void errorMessage(ErrorResult result) {
        activity.dismissProgressView();
    }
}
