/*
 * Removes spaces from the storehouse name field as the user types.
 */
package com.ixrelio.www.basicdata.store;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class StorehouseNameWatcher implements TextWatcher {
	final EditText editText;

	StorehouseNameWatcher(EditText editText) {
		this.editText = editText;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable s) { // 不能输入空格
		// setText re-enters this method once, and that pass finds no space. Example: 'ab c'
		// becomes 'abc' with the cursor at 2. The index stays in range because only characters at
		// or after it were removed.
		if (s.toString().contains(" ")) {
			int position = s.toString().indexOf(" ");
			editText.setText(s.toString().replace(" ", ""));
			editText.setSelection(position);
		}
	}
}
