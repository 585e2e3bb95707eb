/*
 * Receives the edit-fee response. It always dismisses the progress view first, then hands the raw
 * result to handleUpdateResult on success or the error message to onErrorResult otherwise.
 */
package com.ixrelio.www.basicdata.fee;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class UpdateFeeResponseListener implements ResponseListener {
    final AddFeeActivity activity;

    UpdateFeeResponseListener(AddFeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            activity.handleUpdateResult(responseData.result);
        } else {
            activity.onErrorResult(responseData.errorMessage);
        }
    }
}
