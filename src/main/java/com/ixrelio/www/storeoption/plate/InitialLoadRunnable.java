/*
 * When run, asks the plate list activity for the first window of plates, records 1 to 20.
 */
package com.ixrelio.www.storeoption.plate;

class InitialLoadRunnable implements Runnable {

    final PlateListActivity activity;

    InitialLoadRunnable(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.loadPlates(1, 20);
    }
}
