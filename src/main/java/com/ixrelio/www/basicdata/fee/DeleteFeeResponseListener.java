/*
 * Completes a fee deletion after the server replies. The progress view is dismissed first. On
 * success the local fee row with the stored code is removed, result code 5 is returned with an
 * empty intent, and the screen closes. On failure the error is reported and the screen stays open.
 */
package com.ixrelio.www.basicdata.fee;

import android.content.Intent;

import com.ixrelio.contentobj.StoneFee;
import com.ixrelio.www.utils.ActiveRecordHelper;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class DeleteFeeResponseListener implements ResponseListener {
    final AddFeeActivity activity;
    final String delFeeCode;

    DeleteFeeResponseListener(AddFeeActivity activity, String delFeeCode) {
        this.activity = activity;
        this.delFeeCode = delFeeCode;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            activity.toast("删除成功");
            ActiveRecordHelper.getInstance().deleteByField(StoneFee.class, "feeCode", delFeeCode);
            // An empty intent is still needed, because FeeActivity ignores any result whose data
            // is null.
            Intent intent = new Intent();
            activity.setResult(activity.deleteResultCode, intent);
            activity.finish();
            return;
        }
        activity.onErrorResult(responseData.errorMessage);
    }
}
