/*
 * Runnable that asks the block list to load items 1 through 20.
 */
package com.ixrelio.www.storeoption.block;

class BlockListLoadFirstPageTask implements Runnable {

	final BlockListActivity activity;

	BlockListLoadFirstPageTask(BlockListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadPage(1, 20);
	}

}
