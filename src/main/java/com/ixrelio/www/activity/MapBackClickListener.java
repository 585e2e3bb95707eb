/*
 * Back-button handler for MapActivity: a click finishes the activity without setting a result.
 */
package com.ixrelio.www.activity;

import android.view.View;

class MapBackClickListener implements View.OnClickListener {
	final MapActivity activity;

	MapBackClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
