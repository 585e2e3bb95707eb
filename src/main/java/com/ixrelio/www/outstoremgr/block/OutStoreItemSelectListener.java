/*
 * Passes the tapped fee row's position straight to editFee.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;

class OutStoreItemSelectListener implements
		AdapterView.OnItemClickListener {
	OutStoreItemSelectListener(final BlockOutStoreActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.editFee(position);
	}
}
