/*
 * Opens the fee editor for a clicked row by passing the adapter position unchanged to the
 * activity's openEditFee; the row view and id are unused.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class PlateInStoreOpenItemClickListener implements OnItemClickListener {
	final PlateInStoreActivity activity;

	PlateInStoreOpenItemClickListener(PlateInStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openEditFee(position);
	}
}
