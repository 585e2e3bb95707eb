package com.ixrelio.www.activity;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

/**
 * Limits the inquiry price to 2 decimals and a 10-digit length.
 */
class PriceTextWatcher extends SimpleTextWatcher {
	final CreateInquiryActivity activity;

	PriceTextWatcher(CreateInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		InputFieldHelper.limitDecimal(activity.priceInput, s, 2, 10);
	}
}
