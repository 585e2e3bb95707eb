/*
 * Passes the raw response string of a verification request, together with the mobile number
 * captured at construction, to the fragment's handleVerifyResult.
 */
package com.ixrelio.www.fragment;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class MessageVerifyCallback extends VolleyResponseHandler {
    final MessageVerfyFragment fragment;
    /**
     * This number is fixed for the life of this callback and is handed back with every response it
     * receives.
     */
    final String mobile;

    MessageVerifyCallback(MessageVerfyFragment fragment, Context context, String mobile) {
        super(context);
        this.fragment = fragment;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(String response) {
        fragment.handleVerifyResult(response, mobile);
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
    }
}
