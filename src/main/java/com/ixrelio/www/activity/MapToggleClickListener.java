/*
 * The single action button confirms the picked position while the map is editable, and otherwise
 * starts navigation to the destination.
 */
package com.ixrelio.www.activity;

import android.view.View;

class MapToggleClickListener implements View.OnClickListener {
	final MapActivity activity;

	MapToggleClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.editable) {
			activity.confirmMapPosition();
		} else {
			activity.navigateToDestination();
		}
	}
}
