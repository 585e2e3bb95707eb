/*
 * When run, calls checkBlockLock on the list content activity and holds no other state.
 */
package com.ixrelio.www.instoremgr.block;

class ListContentRefreshRunnable implements Runnable {

    final BlockInStoreListContentActivity owner;

    ListContentRefreshRunnable(BlockInStoreListContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.checkBlockLock();
    }
}
