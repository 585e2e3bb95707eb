/*
 * Network callback for loading check lists. On a reply it hides progress, ends the pull-to-refresh
 * animation and hands the raw response to fetchPlateChecks for parsing. On an error it hides the
 * no-result view, clears hasFilter, and also hides progress and ends the refresh.
 */
package com.ixrelio.www.checkstore;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

class PlateCheckListLoadCallbackImpl extends VolleyResponseHandler{
    private final PlateCheckListActivity activity;
    PlateCheckListLoadCallbackImpl(PlateCheckListActivity context, Context actual){
        super(actual);
        this.activity = context;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();
        // Ending the refresh on both paths returns the pull-to-refresh header from its loading
        // state.
        activity.pullList.onRefreshComplete();
        activity.fetchPlateChecks(response);
    }

    @Override
    public void errorMessage(ErrorResult result) {
	    activity.findViewById(R.id.no_search_result).setVisibility(View.GONE);
        activity.hasFilter = false;
        activity.dismissProgressView();
        activity.pullList.onRefreshComplete();
    }
}
