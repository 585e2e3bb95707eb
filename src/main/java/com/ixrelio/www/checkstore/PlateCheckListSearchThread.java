package com.ixrelio.www.checkstore;

import com.ixrelio.www.api.ServerApi;

/**
 * Requests the first page under the filters just applied.
 */
class PlateCheckListSearchThread extends Thread {
    final PlateCheckListActivity activity;

    PlateCheckListSearchThread(PlateCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }
}
