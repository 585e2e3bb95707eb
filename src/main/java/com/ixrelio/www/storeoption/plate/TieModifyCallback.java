/*
 * Handles the server reply to an edit of the tie in PlateByTieDetailActivity. The progress view is
 * dismissed first on every path. Result true calls finishEditing and toasts that the change
 * succeeded, while Result false passes MSG_CODE to onErrorResult.
 */
package com.ixrelio.www.storeoption.plate;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class TieModifyCallback extends VolleyResponseHandler {
    final PlateByTieDetailActivity activity;

    TieModifyCallback(PlateByTieDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();
        try {
            JSONObject object = new JSONObject(response);
            boolean isSuccess = object.getBoolean("Result");
            if (isSuccess) {
                activity.finishEditing();
                activity.toast("修改成功");
            } else {
                String errorCode = object.getString("MSG_CODE");
                activity.onErrorResult(errorCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        activity.dismissProgressView();
    }
}
