/*
 * Reacts to the province wheel. It has the activity update for the new province, then shows only
 * the province in the address field with the cursor at the end.
 */
package com.ixrelio.www.activity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class LocationWheelScrollListener implements OnWheelChangedListener {
	final ChooseLocationActivity activity;

	LocationWheelScrollListener(ChooseLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.onProvinceChanged();
		
		activity.addressEdit.setText(activity.province);
		activity.addressEdit.setSelection(activity.addressEdit
				.length());
	}
}
