/*
 * Passes a user-info reply to PersonalFragment.onUserInfoResult as a raw string, and on a network
 * error shows a toast asking the user to check the network settings.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

/**
 * Name：DataResponseHandler <br/>
 */
class DataResponseHandler extends VolleyResponseHandler {
    final PersonalFragment fragment;

    DataResponseHandler(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void errorMessage(ErrorResult result) {
        fragment.showToast("网络异常，请检测网络设置");
    }

    @Override
    public void onResponse(String response) {
        fragment.onUserInfoResult(response);
    }

}
