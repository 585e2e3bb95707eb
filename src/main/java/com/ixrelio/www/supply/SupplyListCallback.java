/*
 * Passes a cancel-praise response to the fragment's onCancelPraiseResult. errorMessage is empty,
 * so failures give no feedback from this callback.
 */
package com.ixrelio.www.supply;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class SupplyListCallback extends VolleyResponseHandler {
    final SupplyInfoFragment fragment;

    SupplyListCallback(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String response) {
        this.fragment.onCancelPraiseResult(response);
    }

    public void errorMessage(ErrorResult result) {
    }
}
