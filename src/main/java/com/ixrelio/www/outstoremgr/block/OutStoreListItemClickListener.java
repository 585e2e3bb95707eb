/*
 * Opens the detail for the tapped list row.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;

class OutStoreListItemClickListener implements AdapterView.OnItemClickListener {
	OutStoreListItemClickListener(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	/**
	 * The first data row arrives as position 1 and opens index 0 of the activity's list.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 查看详情，position要减一，因为有1个header
		activity.openDetail(position - 1);
	}
}
