/*
 * Handles the server reply to deleting the one storehouse captured at construction. The progress
 * view is hidden first; on success the activity's removeStorehouse drops that storehouse,
 * otherwise the error goes to the activity's onErrorResult.
 */
package com.ixrelio.www.basicdata.store;

import com.ixrelio.contentobj.StoneStorehouse;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class StorehouseDeleteListener implements ResponseListener {
    final StorehouseActivity activity;
    final StoneStorehouse storehouse;

    StorehouseDeleteListener(StorehouseActivity activity, StoneStorehouse storehouse) {
        this.activity = activity;
        this.storehouse = storehouse;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            activity.removeStorehouse(storehouse);
        } else {
            activity.onErrorResult(data.error);
        }
    }
}
