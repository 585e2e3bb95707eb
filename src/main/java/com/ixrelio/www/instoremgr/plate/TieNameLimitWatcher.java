/*
 * Passes each edit to InputFieldHelper.limitDecimal for priceEdit with limits 2 and 16, the same
 * limits applied to cargoValueEdit.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class TieNameLimitWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieNameLimitWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		InputFieldHelper.limitDecimal(activity.priceEdit, s, 2, 16);
	}
}
