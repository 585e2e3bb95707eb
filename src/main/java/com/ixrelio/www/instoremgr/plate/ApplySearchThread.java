package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.www.api.ServerApi;

/**
 * Requests the first page under the filters just applied.
 */
class ApplySearchThread extends Thread {
    final PlateInStoreListActivity activity;

    ApplySearchThread(PlateInStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }
}
