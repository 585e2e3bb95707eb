/*
 * Handles the plate query reply: the progress view is dismissed first in every case, then a
 * success result goes to parsePieces and a failure code goes to onErrorResult.
 */
package com.ixrelio.www.activity;

import dortevo.framework.net.ResponseListener;
import dortevo.framework.net.ResponseData;

class PlateInquiryResponse implements ResponseListener {
    final PlateSelectByInquiryActivity activity;

    PlateInquiryResponse(PlateSelectByInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            activity.parsePieces(data.result);
        } else {
            activity.onErrorResult(data.errorCode);
        }
    }
}
