package com.ixrelio.www.activity;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

/**
 * Limits the inquiry quantity to 2 decimals and a 10-digit length.
 */
class QuantityTextWatcher extends SimpleTextWatcher {
	final CreateInquiryActivity activity;

	QuantityTextWatcher(CreateInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		InputFieldHelper.limitDecimal(activity.quantityInput, s, 2, 10);
	}
}
