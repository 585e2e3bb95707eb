package com.ixrelio.www.checkstore;

import com.ixrelio.www.api.ServerApi;

/**
 * Requests the first page again, for a pull-down.
 */
class ReloadDataThread extends Thread {
    final BlockCheckListActivity activity;

    ReloadDataThread(BlockCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }
}
