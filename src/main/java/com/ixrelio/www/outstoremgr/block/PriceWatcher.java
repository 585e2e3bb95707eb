/*
 * Passes each edit of the price field to InputFieldHelper.limitDecimal with the limits 2 and 16,
 * the same as the cargo value field.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class PriceWatcher extends SimpleTextWatcher {
	final AddProccessPlateActivity activity;

	PriceWatcher(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		InputFieldHelper.limitDecimal(activity.priceField, s, 2, 16);
	}
}
