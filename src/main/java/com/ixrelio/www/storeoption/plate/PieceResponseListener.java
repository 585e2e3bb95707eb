/*
 * Handles a piece query response. The progress view is hidden first; then a success result goes to
 * loadPieceById and a failure's message to onErrorResult.
 */
package com.ixrelio.www.storeoption.plate;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class PieceResponseListener implements ResponseListener {

    final PlateListByPieceActivity activity;

    PieceResponseListener(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();

        // 查询成功
        if (responseData.success) {
            activity.loadPieceById(responseData.result);
        } else {
            activity.onErrorResult(responseData.message);
        }
    }
}
