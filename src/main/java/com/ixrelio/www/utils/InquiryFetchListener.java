/*
 * Handles the response to the edit request sent by InquiryHelper.submitInquiry, parsing it as
 * InquiryCreateListener does but reporting to an InquiryListener.
 */
package com.ixrelio.www.utils;

import com.android.volley.VolleyError;
import com.ixrelio.www.model.InquryBean;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ErrorHelper;

final class InquiryFetchListener implements dortevo.framework.net.VolleyCallback {

    final InquiryListener listener;

    InquiryFetchListener(InquiryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object o) {
        String json = (String) o;
        parseInquiry(json);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String msg = ErrorHelper.getMessage(error);
        listener.onFailure(msg);
    }

    public void parseInquiry(String json) {
        JSONObject data;
        try {
            data = new JSONObject(json);
            boolean result = data.getBoolean("Result");
            if (result) {
                // Data holds the inquiry as a JSON string that Gson maps onto InquryBean.
                String inquiryStr = data.getString("Data");
                InquryBean inquiry = GsonHolder.getGson().fromJson(inquiryStr, InquryBean.class);
                listener.onSuccess(inquiry);
            } else {
                listener.onFailure(ErrorCodeMessages.translateErrorCode(data.getString("MSG_CODE")));
            }
        } catch (JSONException e) {
            // A missing key or malformed body ends here, so each of these cases reports the same
            // failure text.
            listener.onFailure("数据解析异常");
        }
    }
}
