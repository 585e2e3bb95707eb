/*
 * Removes spaces from a password field as the user types and enables the confirm button only once
 * the field holds at least 6 characters.
 */
package com.ixrelio.www.utils;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * 密码长度检查事件

 */
class PasswordLengthWatcher extends SimpleTextWatcher {
	PasswordLengthWatcher(final DialogUtils caller, final EditText editText, final TextView button) {
		this.owner = caller;
		this.editText = editText;
		this.confirmButton = button;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String input = editText.getText().toString();
		// setText fires this watcher again; the second pass finds no space and only updates the
		// button. The cursor goes to where the first space was, so typing a space after "abc"
		// leaves "abc" with the cursor at 3.
		if (input.contains(" ")) {
			int index = input.indexOf(" ");
			String replacedAll = input.replace(" ", "");
			editText.setText(replacedAll);
			editText.setSelection(index);
		}
		// The length is read after stripping, so "abc de" counts as 5 and keeps the button
		// disabled.
		confirmButton.setEnabled(editText.getText().length() >= 6);
	}

	private final DialogUtils owner;

	private final EditText editText;

	private final TextView confirmButton;
}
