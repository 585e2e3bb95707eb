/*
 * Handles the server reply for the single-block list. Success hides progress and hands the raw
 * response text to the activity. An error hides progress, clears the refreshing flag and ends the
 * pull-to-refresh, leaving the list as it was.
 */
package com.ixrelio.www.storeoption.block;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class BlockListSingleCallback extends VolleyResponseHandler
{
    final BlockListBySingleActivity activity;

    BlockListSingleCallback(BlockListBySingleActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String s)
    {
        activity.dismissProgressView();
        activity.handleBlockListResult(s);
    }

    @Override
    public void errorMessage(ErrorResult errorResult)
    {
        activity.isRefreshing = false;
        activity.dismissProgressView();
        activity.refreshListView.onRefreshComplete();
    }
}
