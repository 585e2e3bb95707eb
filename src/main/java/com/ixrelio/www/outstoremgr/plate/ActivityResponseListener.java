/*
 * Routes a network response to the out-store activity: the progress view is dismissed first on
 * either outcome, then the content or the error goes to the matching activity callback.
 */
package com.ixrelio.www.outstoremgr.plate;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class ActivityResponseListener implements ResponseListener {
    final PlateOutStoreActivity activity;

    ActivityResponseListener(PlateOutStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();

        if (data.success) {   //请求成功
            activity.onOutStoreSuccess(data.content);
        } else {    //请求失败
            activity.onErrorResult(data.error);
        }
    }
}
