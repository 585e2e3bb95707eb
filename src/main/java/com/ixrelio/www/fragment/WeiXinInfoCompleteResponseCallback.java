/*
 * Sends a successful phone-check reply string to the fragment's onPhoneCheckResult. On error it
 * does nothing, so the fragment gets no callback when the request fails.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class WeiXinInfoCompleteResponseCallback extends VolleyResponseHandler {
    final WeiXinInfoCompleteFragment fragment;

    WeiXinInfoCompleteResponseCallback(WeiXinInfoCompleteFragment weiXinInfoCompleteFragment) {
        this.fragment = weiXinInfoCompleteFragment;
    }

    public void onResponse(String response) {
        this.fragment.onPhoneCheckResult(response);
    }

    public void errorMessage(ErrorResult error) {
    }
}
