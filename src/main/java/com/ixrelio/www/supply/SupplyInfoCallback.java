/*
 * Passes a praise response to the fragment's onPraiseResult. errorMessage is empty here, so a
 * failure gives no feedback from this callback.
 */
package com.ixrelio.www.supply;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class SupplyInfoCallback extends VolleyResponseHandler {
    final SupplyInfoFragment fragment;

    SupplyInfoCallback(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String response) {
        this.fragment.onPraiseResult(response);
    }

    public void errorMessage(ErrorResult result) {
    }
}
