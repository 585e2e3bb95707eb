/*
 * Text watcher for the add-block screen's price field; it passes the field and its edited text to
 * InputFieldHelper.limitDecimal after every change.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class PriceInputWatcher extends SimpleTextWatcher {
	final AddBlockMaterielActivity activity;
	PriceInputWatcher(AddBlockMaterielActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Limits the price field to 2 decimal places within 16 characters.
		InputFieldHelper.limitDecimal(activity.priceInput, s, 2, 16);
	}
}
