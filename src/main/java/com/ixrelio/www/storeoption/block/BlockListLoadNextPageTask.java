/*
 * Runnable that loads the next 20 items after those the list already holds.
 */
package com.ixrelio.www.storeoption.block;

class BlockListLoadNextPageTask implements Runnable {

	final BlockListActivity activity;

	BlockListLoadNextPageTask(BlockListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// With 20 items loaded, this requests items 21 to 40.
		int start = activity.blockStocks.size() + 1;
		int end = activity.blockStocks.size() + 20;
		activity.loadPage(start, end);
	}

}
