/*
 * Text watcher for the add-block screen's cargo value field; after every edit it hands the field
 * and its new text to InputFieldHelper.limitDecimal, which also receives the limits.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class CargoValueInputWatcher extends SimpleTextWatcher {
	final AddBlockMaterielActivity activity;
	CargoValueInputWatcher(AddBlockMaterielActivity activity){
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Limits the cargo value field to 2 decimal places within 16 characters.
		InputFieldHelper.limitDecimal(activity.cargoValueInput, s, 2, 16);
	}
}
