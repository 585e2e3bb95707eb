/*
 * Handles the network reply for the detail screen's tie list. The progress view is dismissed first
 * on both success and error. On success the body goes to onTieListLoaded, and only when isWorming
 * is set are board items requested next, after the tie list is handled.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class PlateOutStoreDetailLoadCallback extends VolleyResponseHandler {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreDetailLoadCallback(PlateOutStoreListDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        this.activity.dismissProgressView();
        this.activity.onTieListLoaded(result);
        if (this.activity.isWorming) {
            this.activity.loadBoardItems();
        }
    }

    @Override
    public void errorMessage(ErrorResult error) {
        this.activity.dismissProgressView();
    }
}
