/*
 * Runnable that queries the first stock page, rows 0 to 20, for the selected store with every
 * other filter blank.
 */
package com.ixrelio.www.activity;

class StockInitialLoadTask implements Runnable {
	final CheckPlateInfoByInquiryActivity activity;

	StockInitialLoadTask(CheckPlateInfoByInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.queryStock("", "", activity.storeCodeSelected, "", "",
				"", 0, 20);
	}
}
