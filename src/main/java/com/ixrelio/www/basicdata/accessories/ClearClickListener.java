/*
 * Empties the accessory search box when the clear icon is tapped. The resulting text change makes
 * SearchTextWatcher hide the icon and reload the list with an empty filter.
 */
package com.ixrelio.www.basicdata.accessories;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

	final AccessoriesListActivity activity;

	ClearClickListener(AccessoriesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
	}
}
