package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class NameInputWatcher extends SimpleTextWatcher {
	final AddBlockMaterielActivity activity;
	NameInputWatcher(AddBlockMaterielActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Despite the class name, this limits the price field, to 2 decimal places within 16
		// characters.
		InputFieldHelper.limitDecimal(activity.priceInput, s, 2, 16);
	}
}
