package com.ixrelio.www.storeoption.plate;

/**
 * Requests the first page again, for a pull-down.
 */
class RefreshTieThread extends Thread {
    final PlateListByTieActivity activity;

    RefreshTieThread(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestPage(1, 20);
    }
}
