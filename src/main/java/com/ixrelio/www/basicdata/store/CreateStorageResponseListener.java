/*
 * Receives the server reply to the add-storage request. The progress view is hidden first on both
 * paths; then a successful result goes with the callback to
 * StorehouseDialogs.handleStorageAddResponse, and a failure goes to the activity's onErrorResult.
 */
package com.ixrelio.www.basicdata.store;

import com.ixrelio.www.BasicActivity;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

final class CreateStorageResponseListener implements ResponseListener {
    final BasicActivity activity;
    final StorageCallback callback;

    CreateStorageResponseListener(BasicActivity activity, StorageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            StorehouseDialogs.handleStorageAddResponse(activity, data.result, callback);
        } else {
            activity.onErrorResult(data.error);
        }
    }
}
