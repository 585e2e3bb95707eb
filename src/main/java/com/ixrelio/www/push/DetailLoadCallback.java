/*
 * Handles the network reply to a cancel request from the detail screen. On success it hides the
 * progress view and passes the raw response and the stored reload flag to the activity.
 */
package com.ixrelio.www.push;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class DetailLoadCallback extends VolleyResponseHandler {

    final boolean forceReload;

    final PlateOutStoreListNotifyDetailActivity activity;

    DetailLoadCallback(PlateOutStoreListNotifyDetailActivity activity, boolean forceReload) {
        this.activity = activity;
        this.forceReload = forceReload;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();
        activity.onCancelResult(response, forceReload);
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        // A failure only hides the progress view and reports nothing to the activity, so the
        // activity's state stays as it was before the request.
        activity.dismissProgressView();
    }
}
