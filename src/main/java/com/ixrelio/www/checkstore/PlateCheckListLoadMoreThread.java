package com.ixrelio.www.checkstore;

/**
 * Requests the page after the rows already listed, for a pull-up.
 */
class PlateCheckListLoadMoreThread extends Thread {
    final PlateCheckListActivity activity;

    PlateCheckListLoadMoreThread(PlateCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchPage(activity.plateCheckLists.size() + 1, activity.plateCheckLists.size() + 20);
    }
}
