/*
 * Handles the network result of a request made from the block search activity. A successful body
 * goes to the activity's submit-result parser, and the progress indicator is dismissed on both
 * success and failure.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class BlockSearchErrorResponseListener extends VolleyResponseHandler {
    final BlockSearchActivity activity;

    BlockSearchErrorResponseListener(BlockSearchActivity blockSearchActivity) {
        this.activity = blockSearchActivity;
    }

    /**
     * On failure it also stops the pull-to-refresh spinner and shows a network-error toast.
     */
    public void errorMessage(ErrorResult errorResult) {
        this.activity.toast("网络错误，请重试");
        this.activity.refreshListView.onRefreshComplete();
        this.activity.dismissProgressView();
    }

    public void onResponse(String response) {
        this.activity.dismissProgressView();
        this.activity.parseSubmitResult(response);
    }
}
