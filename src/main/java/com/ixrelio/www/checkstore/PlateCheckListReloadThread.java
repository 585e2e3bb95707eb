package com.ixrelio.www.checkstore;

import com.ixrelio.www.api.ServerApi;

/**
 * Requests the first page again, for a pull-down.
 */
class PlateCheckListReloadThread extends Thread {
    final PlateCheckListActivity activity;

    PlateCheckListReloadThread(PlateCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }
}
