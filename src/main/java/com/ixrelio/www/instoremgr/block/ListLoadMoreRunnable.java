/*
 * Requests the page that follows the rows the activity already holds.
 */
package com.ixrelio.www.instoremgr.block;

class ListLoadMoreRunnable implements Runnable {
    final BlockInstoreListActivity activity;

    ListLoadMoreRunnable(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With 40 rows loaded this calls loadPage(41, 60).
        activity.loadPage(activity.blockInStoreList.size() + 1, activity.blockInStoreList.size() + 20);
    }
}
