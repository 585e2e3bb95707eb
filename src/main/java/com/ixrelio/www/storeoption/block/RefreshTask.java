package com.ixrelio.www.storeoption.block;

/**
 * Requests the block list again, for a pull-down.
 */
class RefreshTask extends Thread {
    final BlockListBySingleActivity activity;

    RefreshTask(BlockListBySingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestBlockList();
    }
}
