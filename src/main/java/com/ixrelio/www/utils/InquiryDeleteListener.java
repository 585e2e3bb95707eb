/*
 * Reports the outcome of deleting an inquiry to a StatusCallback; transport errors are turned into
 * a message by ErrorHelper.
 */
package com.ixrelio.www.utils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ErrorHelper;

final class InquiryDeleteListener implements dortevo.framework.net.VolleyCallback {

    final StatusCallback callback;

    InquiryDeleteListener(StatusCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onResponse(Object o) {
        String json = (String) o;
        onDeleted(json);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String msg = ErrorHelper.getMessage(error);
        callback.onFailure(msg);
    }

    /**
     * Reports success only when the server's Result is true, as the create and edit paths do.
     */
    public void onDeleted(String json) {
        try {
            JSONObject data = new JSONObject(json);
            if (data.getBoolean("Result")) {
                // The success message is fixed text, not taken from the response.
                callback.onSuccess("删除询价单成功");
            } else {
                callback.onFailure(ErrorCodeMessages.translateErrorCode(data.getString("MSG_CODE")));
            }
        } catch (JSONException e) {
            // An unparseable body and a missing Result or MSG_CODE all end in the same parse-error
            // failure.
            callback.onFailure("数据解析异常");
        }
    }
}
