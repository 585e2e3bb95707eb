/*
 * Shows the clear button on non-empty text and hides it on empty text. It then forwards every
 * change to a SearchTextWatcher, so the search callback also sees the empty text left after the
 * clear button is pressed.
 */
package com.ixrelio.www.utils;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SearchTextWatcher;
import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * 搜索事件
 *
 */
class ClearButtonWatcher extends SimpleTextWatcher {
	ClearButtonWatcher(final InputFieldHelper caller, final View button, final SearchTextWatcher
			textWatcher) {
		this.owner = caller;
		this.clearButton = button;
		this.callback = textWatcher;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		int visibility = editable.toString().length() == 0 ? View.INVISIBLE : View.VISIBLE;
		clearButton.setVisibility(visibility);
		// The callback must be non-null; it runs after the visibility update.
		callback.afterTextChanged(editable);
	}

	private final InputFieldHelper owner;

	private final View clearButton;

	private final SearchTextWatcher callback;
}
