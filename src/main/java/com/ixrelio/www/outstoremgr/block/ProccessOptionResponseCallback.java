/*
 * Passes a successful response body, together with the isSave flag fixed at construction, to
 * handleSaveResponse; on failure it shows a network-error toast and dismisses the progress view.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ProccessOptionResponseCallback extends VolleyResponseHandler {
    final AddProccessOptionActivity activity;
    final boolean isSave;

    ProccessOptionResponseCallback(AddProccessOptionActivity activity, boolean isSave) {
        this.activity = activity;
        this.isSave = isSave;
    }

    @Override
    public void onResponse(String response) {
        activity.handleSaveResponse(response, isSave);
    }

    @Override
    public void errorMessage(ErrorResult errorMessage) {
        this.activity.toast("网络异常，请稍后再试");
        this.activity.dismissProgressView();
    }
}
