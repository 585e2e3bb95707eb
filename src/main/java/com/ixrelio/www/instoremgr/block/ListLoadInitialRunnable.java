/*
 * When run, loads from ServerApi's default start index with the standard page size, the same call
 * ListLoadCurrentRunnable makes.
 */
package com.ixrelio.www.instoremgr.block;

import com.ixrelio.www.api.ServerApi;

class ListLoadInitialRunnable implements Runnable {
    final BlockInstoreListActivity activity;

    ListLoadInitialRunnable(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }
}
