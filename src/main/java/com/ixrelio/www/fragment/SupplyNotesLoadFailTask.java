package com.ixrelio.www.fragment;

/**
 * Runs on the UI thread when a page of supplies can't be read, and ends the load with the rows
 * shown left as they were.
 */
class SupplyNotesLoadFailTask implements Runnable {
    SupplyNotesLoadFailTask(SupplyNotesFragment supplyNotesFragment) {
        fragment = supplyNotesFragment;
    }

    @Override
    public void run() {
        fragment.finishLoading();
    }

    final SupplyNotesFragment fragment;
}
