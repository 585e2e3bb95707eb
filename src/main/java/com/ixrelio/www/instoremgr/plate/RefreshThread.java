package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.www.api.ServerApi;

/**
 * Requests the first page again, for a pull-down.
 */
class RefreshThread extends Thread {
    final PlateInStoreListActivity activity;

    RefreshThread(PlateInStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }
}
