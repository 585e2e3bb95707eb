package com.ixrelio.www.utils;

import com.android.volley.VolleyError;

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
     * Reports success for any response; the body is not checked.
     */
    public void onDeleted(String json) {
        callback.onSuccess("删除询价单成功");
    }
}
