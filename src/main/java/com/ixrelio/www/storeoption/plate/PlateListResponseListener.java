/*
 * Handles a plate query response. It hides the no-record layout, ends the refresh animation and
 * the progress view, then passes a success result to loadPlateById.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

import com.ixrelio.www.R;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class PlateListResponseListener implements ResponseListener {

    final PlateListActivity activity;

    PlateListResponseListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {

        activity.findViewById(R.id.activity_plate_list_no_record_layout).setVisibility(View.GONE);
        activity.pullListView.onRefreshComplete();
        activity.dismissProgressView();

        // 查询成功
        if (responseData.success) {
            activity.loadPlateById(responseData.result);
        } else {
            activity.onErrorResult(responseData.message);
            // On failure the mode flags are reset here, as PlateListDataListener does after a
            // result, so the next load does not inherit them.
            activity.hasFilter = false;
            activity.isFirstPage = false;
            activity.isLoadingMore = false;
            activity.isLoading = false;
        }
    }
}
