/*
 * Receives the create-fee response. It always dismisses the progress view first, then passes the
 * raw result to handleAddResult on success or the error message to onErrorResult otherwise.
 */
package com.ixrelio.www.basicdata.fee;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class AddFeeResponseListener implements ResponseListener {
    final AddFeeActivity activity;

    AddFeeResponseListener(AddFeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            activity.handleAddResult(responseData.result);
        } else {
            activity.onErrorResult(responseData.errorMessage);
        }
    }
}
