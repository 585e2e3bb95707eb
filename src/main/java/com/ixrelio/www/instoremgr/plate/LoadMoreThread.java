package com.ixrelio.www.instoremgr.plate;

/**
 * Requests the page after the rows already listed, for a pull-up.
 */
class LoadMoreThread extends Thread {
    final PlateInStoreListActivity activity;

    LoadMoreThread(PlateInStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPage(activity.plateInStoreList.size() + 1, activity.plateInStoreList.size() + 20);
    }
}
