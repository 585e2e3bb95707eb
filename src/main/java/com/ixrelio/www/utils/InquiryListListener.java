/*
 * Receives the inquiry list response and hands parsing to a ResponseParseThread, so onResponse
 * returns without parsing the body; transport errors go straight to the callback.
 */
package com.ixrelio.www.utils;

import com.android.volley.VolleyError;
import com.ixrelio.www.activity.InquireActivity;
import com.ixrelio.www.model.InquryBean;

import java.util.ArrayList;

import dortevo.framework.net.ErrorHelper;

final class InquiryListListener implements dortevo.framework.net.VolleyCallback {

    final InquiryListCallback callback;
    final InquireActivity activity;
    /**
     * Created on the first response and kept afterwards, so later responses on the same listener
     * reuse the same list.
     */
    ArrayList<InquryBean> beans;

    InquiryListListener(InquiryListCallback c, InquireActivity a) {
        callback = c;
        activity = a;
        beans = null;
    }

    @Override
    public void onResponse(Object o) {
        String json = (String) o;
        parseInBackground(json);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String msg = ErrorHelper.getMessage(error);
        callback.onFailure(msg);
    }

    public void parseInBackground(String json) {
        if (beans == null) beans = new ArrayList<InquryBean>();
        new ResponseParseThread(this, json).start();
    }
}
