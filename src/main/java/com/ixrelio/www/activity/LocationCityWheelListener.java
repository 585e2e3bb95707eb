/*
 * Reacts to the city wheel. It has the activity update for the new city, then writes province and
 * city, joined by a middle dot, into the address field.
 */
package com.ixrelio.www.activity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class LocationCityWheelListener implements OnWheelChangedListener {
	final ChooseLocationActivity activity;

	LocationCityWheelListener(ChooseLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.onCityChanged();
		
		activity.addressEdit.setText(activity.province + "·"
				+ activity.city);
		// Puts the cursor after the new text.
		activity.addressEdit.setSelection(activity.addressEdit
				.length());
	}
}
