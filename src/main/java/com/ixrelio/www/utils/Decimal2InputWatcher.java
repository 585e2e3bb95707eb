/*
 * On every edit, applies InputFieldHelper.limitDecimal with at most 2 fractional digits and 12 as
 * the length limit; for example, a cursor at the end of "1.234" gives "1.23".
 */
package com.ixrelio.www.utils;

import android.text.Editable;
import android.widget.EditText;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * 2位小数输入检查事件
 */
class Decimal2InputWatcher extends SimpleTextWatcher {
	Decimal2InputWatcher(final DialogUtils caller, final EditText input) {
		this.owner = caller;
		this.editText = input;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		InputFieldHelper.limitDecimal(editText, editable, 2, 12);
	}

	private final DialogUtils owner;

	private final EditText editText;
}
