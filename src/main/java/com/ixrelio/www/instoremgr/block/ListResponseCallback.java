/*
 * Receives the raw network response for a list load. On success it stops the progress and
 * pull-refresh indicators and hands the body to fetchBlockInStoreList for parsing. On error it
 * only stops those indicators.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

class ListResponseCallback extends VolleyResponseHandler {
    final BlockInstoreListActivity activity;

    ListResponseCallback(BlockInstoreListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();
        activity.pullRefreshList.onRefreshComplete();
        activity.fetchBlockInStoreList(response);
    }

    @Override
    public void errorMessage(ErrorResult error) {
        activity.findViewById(R.id.progressId).setVisibility(View.GONE);
        // Only hasPendingLoad is cleared on failure; loadingMore and firstPage keep their values
        // until the next gesture sets them.
        activity.hasPendingLoad = false;
        activity.dismissProgressView();
        activity.pullRefreshList.onRefreshComplete();
    }
}
