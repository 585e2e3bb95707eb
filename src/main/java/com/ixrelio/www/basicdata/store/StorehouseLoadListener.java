/*
 * Handles a server reply by hiding the progress view, then calling the activity's removeStorage on
 * success or its onErrorResult with the error on failure.
 */
package com.ixrelio.www.basicdata.store;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class StorehouseLoadListener implements ResponseListener {
    final StorehouseActivity activity;

    StorehouseLoadListener(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            activity.removeStorage();
        } else {
            activity.onErrorResult(data.error);
        }
    }
}
