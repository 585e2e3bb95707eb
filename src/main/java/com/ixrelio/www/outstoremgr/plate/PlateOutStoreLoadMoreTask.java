/*
 * Requests the range after the loaded rows: with 40 rows loaded it calls loadPage(41, 60).
 */
package com.ixrelio.www.outstoremgr.plate;

class PlateOutStoreLoadMoreTask implements Runnable {
    final PlateOutStoreListActivity activity;

    PlateOutStoreLoadMoreTask(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadPage(this.activity.mainLists.size() + 1, this.activity.mainLists.size() + 20);
    }
}
