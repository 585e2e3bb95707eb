/*
 * Calls the in-store activity's toggleFeeList on every click, passing nothing about the view that
 * was clicked.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class PlateInStorePageClickListener implements OnClickListener {
	final PlateInStoreActivity activity;

	PlateInStorePageClickListener(PlateInStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleFeeList();
	}
}
