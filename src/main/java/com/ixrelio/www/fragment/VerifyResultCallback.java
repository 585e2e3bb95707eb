/*
 * Passes the raw response string of a request to the fragment's handleSendResult. It keeps no
 * state beyond the fragment reference.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class VerifyResultCallback extends VolleyResponseHandler {
    final MessageVerfyFragment fragment;

    VerifyResultCallback(MessageVerfyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.handleSendResult(response);
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
    }
}
