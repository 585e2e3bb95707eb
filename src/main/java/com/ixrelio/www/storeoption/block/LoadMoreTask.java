package com.ixrelio.www.storeoption.block;

/**
 * Requests the next rows, for a pull-up.
 */
class LoadMoreTask extends Thread {
    final BlockListBySingleActivity activity;

    LoadMoreTask(BlockListBySingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadMoreBlocks();
    }
}
