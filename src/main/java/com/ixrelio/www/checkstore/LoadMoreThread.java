package com.ixrelio.www.checkstore;

/**
 * Requests the page after the rows already listed, for a pull-up.
 */
class LoadMoreThread extends Thread {
    final BlockCheckListActivity activity;

    LoadMoreThread(BlockCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestPage(activity.checkLists.size() + 1, activity.checkLists.size() + 20);
    }
}
