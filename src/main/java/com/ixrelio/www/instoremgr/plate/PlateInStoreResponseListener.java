/*
 * Handles the reply to the in-store activity's save request. The progress view is dismissed first
 * on both outcomes; success data goes to handleSaveResult, and failures go to onErrorResult.
 */
package com.ixrelio.www.instoremgr.plate;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class PlateInStoreResponseListener implements ResponseListener {
    private final PlateInStoreActivity activity;

    PlateInStoreResponseListener(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            activity.handleSaveResult(data.data);
        } else {
            activity.onErrorResult(data.error);
        }
    }
}
