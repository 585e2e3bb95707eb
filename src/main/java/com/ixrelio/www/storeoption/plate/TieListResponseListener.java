package com.ixrelio.www.storeoption.plate;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * Handles the server reply for the tie list request. The progress view and pull-to-refresh spinner
 * are stopped whatever the result, and the data is parsed on success or the message is reported on
 * failure.
 */
class TieListResponseListener implements ResponseListener {

    final PlateListByTieActivity activity;

    TieListResponseListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData rs) {
        activity.dismissProgressView();
        activity.pullListView.onRefreshComplete();
        if (rs.success) {
            activity.parseTieResponse(rs.data);
        } else {
            activity.onErrorResult(rs.message);
        }
        // refreshing is cleared only after the result is handled, so parseTieResponse and
        // onErrorResult still see the flag as it was during the load.
        activity.refreshing = false;
    }
}
