/*
 * Handles the reply to a cancel request from the detail screen. The progress view is dismissed on
 * both outcomes. Only on success is the body forwarded to onCancelResult, together with the flag
 * the request was made with.
 */
package com.ixrelio.www.outstoremgr.plate;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class PlateOutStoreDetailResponseCallback extends VolleyResponseHandler {
    final PlateOutStoreListDetailActivity activity;
    /**
     * Carries the caller's flag through the asynchronous call so onCancelResult receives the same
     * value.
     */
    final boolean flag;

    PlateOutStoreDetailResponseCallback(PlateOutStoreListDetailActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(String result) {
        this.activity.dismissProgressView();
        this.activity.onCancelResult(result, this.flag);
    }

    @Override
    public void errorMessage(ErrorResult errr) {
        this.activity.dismissProgressView();
    }
}
