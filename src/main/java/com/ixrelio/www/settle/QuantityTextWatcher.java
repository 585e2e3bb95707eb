/*
 * After each quantity edit, limits the text via InputFieldHelper.limitDecimal with 2 and 10, then
 * recomputes the total.
 */
package com.ixrelio.www.settle;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class QuantityTextWatcher extends SimpleTextWatcher
{
	final NewFeeActivity activity;

	QuantityTextWatcher(NewFeeActivity activity)
	{
		this.activity = activity;
	}

	public void afterTextChanged(Editable s)
	{
		InputFieldHelper.limitDecimal(this.activity.quantityEdit, s, 2, 10);

		this.activity.calcTotal();
	}
}
