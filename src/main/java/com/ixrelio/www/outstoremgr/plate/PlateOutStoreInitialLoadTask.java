/*
 * Runnable that asks the list activity for loadPage(1, 20), the same first range the store search
 * requests.
 */
package com.ixrelio.www.outstoremgr.plate;

class PlateOutStoreInitialLoadTask implements Runnable {
    final PlateOutStoreListActivity activity;

    PlateOutStoreInitialLoadTask(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadPage(1, 20);
    }
}
