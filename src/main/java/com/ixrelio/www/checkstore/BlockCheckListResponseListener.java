/*
 * Handles the network response for the block check list: both outcomes stop the progress view and
 * the pull-to-refresh spinner, and success then hands the raw response string to the activity.
 */
package com.ixrelio.www.checkstore;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class BlockCheckListResponseListener extends VolleyResponseHandler {

    final BlockCheckListActivity blockCheckListActivity;

    public void errorMessage(ErrorResult errorresult) {
        // On error, a view found by id is set to visibility 8 and unusedFlag is cleared before the
        // loading indicators stop.
        blockCheckListActivity.findViewById(2131625141).setVisibility(8);
        blockCheckListActivity.unusedFlag = false;

        blockCheckListActivity.dismissProgressView();
        blockCheckListActivity.pullListView.onRefreshComplete();
    }

    public void onResponse(String s) {
        blockCheckListActivity.dismissProgressView();
        blockCheckListActivity.pullListView.onRefreshComplete();
        // requestCheckList runs after the refresh is marked complete, so the spinner is already
        // gone when the list is processed.
        blockCheckListActivity.requestCheckList(s);
    }

    BlockCheckListResponseListener(BlockCheckListActivity blockchecklistactivity, Context context) {
        super(context);
        blockCheckListActivity = blockchecklistactivity;
    }
}
