/*
 * Routes inquiry request results to the activity: a success body goes to parseBlockResponse before
 * the progress view is dismissed, and a failure stops the pull animation, resets the loadingMore
 * and requesting flags and dismisses the progress view.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class InqueryResponseHandler extends VolleyResponseHandler {
    final BlockChooseByInqueryActivity activity;

    InqueryResponseHandler(BlockChooseByInqueryActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.parseBlockResponse(response);
        this.activity.dismissProgressView();
    }

    @Override
    public void errorMessage(ErrorResult errorMessage) {
        this.activity.refreshListView.onRefreshComplete();
        this.activity.loadingMore = false;
        this.activity.requesting = false;
        this.activity.dismissProgressView();
    }
}
