/*
 * Passes a bind reply string to the fragment's onBindResponse. An error reply reaches an empty
 * errorMessage, so the fragment gets no callback in that case.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class WeiXinBindResponseListener extends
        VolleyResponseHandler {
    WeiXinBindResponseListener(WeiXinBindFragment weiXinBindFragment) {
        fragment = weiXinBindFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.onBindResponse(response);
    }

    @Override
    public void errorMessage(ErrorResult errorMessage) {
    }
    final WeiXinBindFragment fragment;

}
