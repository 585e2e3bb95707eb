/*
 * Receives block query results for the search list screen. The body goes to parseResponse and then
 * the progress view is dismissed. An error only ends the pull-to-refresh spinner and the progress
 * view, with no message.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class SearchListResponseListener extends VolleyResponseHandler {
    final BlockSearchListActivity activity;

    SearchListResponseListener(BlockSearchListActivity blockSearchListActivity, Context context) {
        super(context);
        this.activity = blockSearchListActivity;
    }

    public void onResponse(String response) {
        this.activity.parseResponse(response);
        this.activity.dismissProgressView();
    }

    public void errorMessage(ErrorResult errorResult) {
        this.activity.refreshListView.onRefreshComplete();
        this.activity.dismissProgressView();
    }
}
