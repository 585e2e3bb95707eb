/*
 * Handles the reply to the edit activity's save request. The progress view is dismissed first on
 * both outcomes; success data then goes to handleSaveResponse, and failures go to onErrorResult
 * with the error.
 */
package com.ixrelio.www.instoremgr.plate;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class PlateInStoreEditResponseListener implements ResponseListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditResponseListener(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            activity.handleSaveResponse(data.data);
        } else {
            activity.onErrorResult(data.error);
        }
    }
}
