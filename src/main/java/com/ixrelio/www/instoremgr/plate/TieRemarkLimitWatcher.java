/*
 * Passes each edit to InputFieldHelper.limitDecimal for areaEdit with limits 4 and 14, unlike the
 * 2 and 16 used for the price fields.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class TieRemarkLimitWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieRemarkLimitWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		InputFieldHelper.limitDecimal(activity.areaEdit, s, 4, 14);
	}
}
