/*
 * Forwards a long press on an accessory row to the activity's onAccessoryLongClick with the row
 * position.
 */
package com.ixrelio.www.basicdata.accessories;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final AccessoriesListActivity activity;

	ItemLongClickListener(AccessoriesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onAccessoryLongClick(position);
		// Returning true marks the long press as consumed, so the list does not also deliver a
		// normal click for it.
		return true;
	}
}
