/*
 * Forwards a tap on an accessory row to the activity's onAccessoryClick, passing only the row
 * position. The parent, view and id arguments are ignored.
 */
package com.ixrelio.www.basicdata.accessories;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final AccessoriesListActivity activity;

	ItemClickListener(AccessoriesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onAccessoryClick(position);
	}
}
