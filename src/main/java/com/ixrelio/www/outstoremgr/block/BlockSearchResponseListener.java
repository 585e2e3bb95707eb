/*
 * Receives search results for the block search activity. A response body goes to parseSearchResult
 * before the progress view is dismissed.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class BlockSearchResponseListener extends VolleyResponseHandler {
    final BlockSearchActivity activity;

    BlockSearchResponseListener(BlockSearchActivity blockSearchActivity, Context context) {
        super(context);
        this.activity = blockSearchActivity;
    }

    public void onResponse(String response) {
        this.activity.parseSearchResult(response);
        this.activity.dismissProgressView();
    }

    /**
     * Shows no message on failure; it only stops the pull-to-refresh spinner and hides the
     * progress view.
     */
    public void errorMessage(ErrorResult errorResult) {
        this.activity.refreshListView.onRefreshComplete();
        this.activity.dismissProgressView();
    }
}
