/*
 * Handles the network reply for the notes list. A successful response leaves the initial state,
 * dismisses the progress view and hands the raw JSON to loadInBackground. A failed one hides the
 * loading indicators and ends the pull-to-refresh.
 */
package com.ixrelio.www.supply;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

/**
 * loading is finished
 *
 */
class SupplyNotesLoadCallback extends
        VolleyResponseHandler {

    final SupplyNotesActivity activity;

    SupplyNotesLoadCallback(SupplyNotesActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onResponse(String json) {
        if (activity.isInitialized)
            activity.isInitialized = false;
        activity.dismissProgressView();
        activity.loadInBackground(json);
    }

    @Override
    public void errorMessage(ErrorResult error) {
        activity.findViewById(R.id.iv_loading).setVisibility(View.GONE);
        // On failure, the empty view shows only when no supplies were listed already, so earlier
        // results stay visible.
        activity.emptyView.setVisibility(activity.supplies.size() == 0 ? View.VISIBLE
                : View.GONE);
        activity.refreshList.onRefreshComplete();
        activity.dismissProgressView();
    }
}
