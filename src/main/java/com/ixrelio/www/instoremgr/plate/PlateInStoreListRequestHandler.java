/*
 * Volley response handler for the plate in-store list request. A successful reply passes the JSON
 * to the activity's queryByKeyword. An error hides the top title bar and clears hasMore; both
 * paths end the progress view and the pull-to-refresh animation.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

class PlateInStoreListRequestHandler extends VolleyResponseHandler {
    private final PlateInStoreListActivity activity;

    PlateInStoreListRequestHandler(PlateInStoreListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String json) {
        activity.dismissProgressView();
        // onRefreshComplete also runs on the error path, so the pull indicator stops in either
        // case.
        activity.pullListView.onRefreshComplete();
        activity.queryByKeyword(json);
    }

    @Override
    public void errorMessage(ErrorResult errorMsg) {
        activity.findViewById(R.id.id_top_title_rl).setVisibility(View.GONE);
        // Clearing hasMore keeps a failed load from being treated as one that may still have more
        // rows.
        activity.hasMore = false;
        activity.dismissProgressView();
        activity.pullListView.onRefreshComplete();
    }
}
