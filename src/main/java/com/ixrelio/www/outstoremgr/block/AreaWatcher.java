/*
 * Passes each edit of the area field to InputFieldHelper.limitDecimal so the text stays within
 * that helper's decimal limits.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class AreaWatcher extends SimpleTextWatcher {
	final AddProccessPlateActivity activity;

	AreaWatcher(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The limits 4 and 14 differ from the 2 and 16 that the price and cargo value fields pass.
		InputFieldHelper.limitDecimal(activity.areaField, s, 4, 14);
	}
}
