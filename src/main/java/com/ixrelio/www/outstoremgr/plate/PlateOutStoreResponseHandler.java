/*
 * Handles the reply to saving an out-store order: it closes the progress view, then hands the data
 * to onOutStoreSaved or the error to onErrorResult.
 */
package com.ixrelio.www.outstoremgr.plate;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class PlateOutStoreResponseHandler implements ResponseListener {
    final PlateOutStoreListEditActivity activity;
    PlateOutStoreResponseHandler(PlateOutStoreListEditActivity a){
        this.activity=a;
    }
    @Override
    public void onResponse(ResponseData response) {
        activity.dismissProgressView();
        if (response.success) {
            activity.onOutStoreSaved(response.data);
        } else {
            // 错误
            activity.onErrorResult(response.error);
        }
    }

}
