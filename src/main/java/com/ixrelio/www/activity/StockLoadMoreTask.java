/*
 * Requests the page after the rows already loaded. With 40 rows it asks for 41 through 60, with
 * the same blank filters and selected store.
 */
package com.ixrelio.www.activity;

class StockLoadMoreTask implements Runnable {
	final CheckPlateInfoByInquiryActivity activity;

	StockLoadMoreTask(CheckPlateInfoByInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int page = activity.ties.size();
		activity.queryStock("", "", activity.storeCodeSelected, "", "", "",
				page + 1, page + 20);
	}
}
