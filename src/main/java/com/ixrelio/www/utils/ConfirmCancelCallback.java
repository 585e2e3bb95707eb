package com.ixrelio.www.utils;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * Keeps the given text out of the field: every occurrence of it (a space in names, a line break in
 * ids) is deleted as it is typed or pasted.
 */
class ConfirmCancelCallback extends SimpleTextWatcher {

	private final String forbidden;

	ConfirmCancelCallback(String forbidden) {
		this.forbidden = forbidden;
	}

	@Override
	public void afterTextChanged(Editable s) {
		int index = s.toString().indexOf(forbidden);
		// Each delete calls this watcher again, which removes the next occurrence.
		if (index >= 0) {
			s.delete(index, index + forbidden.length());
		}
	}
}
