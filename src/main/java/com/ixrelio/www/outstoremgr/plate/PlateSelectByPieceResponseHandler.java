/*
 * Closes the progress view, then passes loaded piece data to parsePieces or the error to
 * onErrorResult.
 */
package com.ixrelio.www.outstoremgr.plate;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class PlateSelectByPieceResponseHandler implements ResponseListener {
    final PlateSelectByPieceActivity activity;
    PlateSelectByPieceResponseHandler(PlateSelectByPieceActivity a){
        this.activity=a;
    }
    @Override
    public void onResponse(ResponseData response) {
        activity.dismissProgressView();
        if(response.success) {
            activity.parsePieces(response.data);
        }
        else {
            activity.onErrorResult(response.error);
        }
    }
}
