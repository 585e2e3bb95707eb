/*
 * Text watcher for the add-block screen's weight field; it passes the field and its edited text to
 * InputFieldHelper.limitDecimal after every change.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class WeightInputWatcher extends SimpleTextWatcher {
	final AddBlockMaterielActivity activity;
	WeightInputWatcher(AddBlockMaterielActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Limits the weight field to 6 decimal places within 12 characters.
		InputFieldHelper.limitDecimal(activity.weightInput, s, 6, 12);
	}
}
