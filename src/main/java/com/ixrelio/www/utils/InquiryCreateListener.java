/*
 * Turns the response to an inquiry-create request into an InquryBean for the InquiryCallback, or
 * into a failure message.
 */
package com.ixrelio.www.utils;

import com.android.volley.VolleyError;
import com.ixrelio.www.model.InquryBean;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ErrorHelper;

final class InquiryCreateListener implements dortevo.framework.net.VolleyCallback {

    final InquiryCallback callback;

    InquiryCreateListener(InquiryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object o) {
        // The response object is expected to be the raw JSON string.
        String json = (String) o;
        parseInquiry(json);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String msg = ErrorHelper.getMessage(error);
        callback.onFailure(msg);
    }

    public void parseInquiry(String json) {
        JSONObject data;
        try {
            data = new JSONObject(json);
            // A body without Result, or without Data on success, throws JSONException and is
            // reported as the fixed parse-error message.
            boolean result = data.getBoolean("Result");
            if (result) {
                String inquiryStr = data.getString("Data");
                InquryBean inquiry = GsonHolder.getGson().fromJson(inquiryStr, InquryBean.class);
                callback.onSuccess(inquiry);
            } else {
                // On a false Result, ErrorCodeMessages maps MSG_CODE to the message passed on.
                callback.onFailure(ErrorCodeMessages.translateErrorCode(data.getString("MSG_CODE")));
            }
        } catch (JSONException e) {
            callback.onFailure("数据解析异常");
        }
    }
}
