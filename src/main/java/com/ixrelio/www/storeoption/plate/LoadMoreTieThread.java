package com.ixrelio.www.storeoption.plate;

/**
 * Requests the page after the rows already listed, for a pull-up.
 */
class LoadMoreTieThread extends Thread {
    final PlateListByTieActivity activity;

    LoadMoreTieThread(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadMore();
    }
}
