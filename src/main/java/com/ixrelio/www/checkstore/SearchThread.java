package com.ixrelio.www.checkstore;

import com.ixrelio.www.api.ServerApi;

/**
 * Requests the first page under the filters just applied.
 */
class SearchThread extends Thread {
    final BlockCheckListActivity activity;

    SearchThread(BlockCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }
}
