package com.ixrelio.www.utils;

import android.text.Editable;
import android.widget.EditText;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * Keeps the edit dialog's text on one line: a typed or pasted line break is deleted.
 */
class ReasonTextWatcher extends SimpleTextWatcher {
	ReasonTextWatcher(final DialogUtils caller, final EditText input) {
		this.owner = caller;
		this.editText = input;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		int index = editable.toString().indexOf('\n');
		// Each delete calls this watcher again, which removes the next line break.
		if (index >= 0) {
			editable.delete(index, index + 1);
		}
	}

	private final DialogUtils owner;

	private final EditText editText;
}
