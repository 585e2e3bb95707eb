/*
 * Reacts to the district wheel. It updates the chosen district and its code, then rewrites the
 * address field from province, city and district.
 */
package com.ixrelio.www.activity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class LocationDistrictWheelListener implements OnWheelChangedListener {
	final ChooseLocationActivity activity;

	LocationDistrictWheelListener(ChooseLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Districts are keyed by "province,city" and codes by "province,city,district". For
		// example, province P and city C give the key "P,C". newValue must lie within that array's
		// length.
		activity.district = activity.districtsByCity.get(activity.province + "," + activity.city)[newValue];
		activity.districtCode = activity
				.districtCodes.get(activity.province + "," + activity.city + "," + activity.district);
		
		// For this one district name, the text ends with the separator instead of the district
		// itself.
		if (activity.district.equals("其他")) {
			activity.addressEdit.setText(activity.province + "·"
					+ activity.city + "·");
		} else {
			activity.addressEdit.setText(activity.province + "·"
					+ activity.city + "·" + activity.district);
		}
		activity.addressEdit.setSelection(activity.addressEdit
				.length());
	}
}
