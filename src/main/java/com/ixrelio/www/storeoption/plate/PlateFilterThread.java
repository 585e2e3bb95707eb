package com.ixrelio.www.storeoption.plate;

/**
 * Requests the first page under the filters just applied.
 */
class PlateFilterThread extends Thread {
    final PlateListActivity activity;

    PlateFilterThread(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPlates(1, 20);
    }
}
