/*
 * Watches the total field; unlike the other two watchers it never calls calcTotal, so calcTotal
 * writing here cannot loop.
 */
package com.ixrelio.www.settle;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class TotalTextWatcher extends SimpleTextWatcher
{
	final NewFeeActivity activity;

	TotalTextWatcher(NewFeeActivity activity)
	{
		this.activity = activity;
	}

	public void afterTextChanged(Editable s)
	{
		String str = s.toString();
		int i = str.indexOf(".");

		// Warns when the integer part runs past ten digits: no dot and over 10 characters, or a
		// dot after index 10.
		if (((i < 0) && (s.length() > 10)) || (i > 10))
		{
			this.activity.toast("计算结果太大，无法显示正确结果");
		}

		InputFieldHelper.limitDecimal(this.activity.amountEdit, s, 2, 10);
	}
}
