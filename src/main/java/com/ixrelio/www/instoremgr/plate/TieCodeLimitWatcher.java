/*
 * Passes every edit to InputFieldHelper.limitDecimal for cargoValueEdit with limits 2 and 16, the
 * same limits used for priceEdit.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class TieCodeLimitWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieCodeLimitWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		InputFieldHelper.limitDecimal(activity.cargoValueEdit, s, 2, 16);
	}
}
