/*
 * Handles the server reply to a request to delete the tie shown in PlateByTieDetailActivity. The
 * progress view is dismissed first, on success and on network error alike. A JSON body with Result
 * true shows a "deleted" toast and closes the activity; otherwise MSG_CODE goes to onErrorResult.
 */
package com.ixrelio.www.storeoption.plate;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class TieDeleteCallback extends VolleyResponseHandler {
    final PlateByTieDetailActivity activity;

    TieDeleteCallback(PlateByTieDetailActivity activity,Context context) {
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
                activity.toast("删除成功");
                activity.finish();
            } else {
                String code = object.getString("MSG_CODE");
                activity.onErrorResult(code);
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
