/*
 * Shows the clear button only while the text view has text and is both visible and enabled.
 * InputFieldHelper.bindClearButton registers it together with ClearTextClickListener, whose
 * clearing of the text comes back here and hides the button.
 */
package com.ixrelio.www.utils;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * 控制清除的可显
 *
 */
class ClearButtonVisibilityWatcher extends SimpleTextWatcher {
	ClearButtonVisibilityWatcher(final InputFieldHelper caller, final View button, final TextView text) {
		this.owner = caller;
		this.clearButton = button;
		this.textView = text;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		boolean visible = editable.toString().length() > 0 && textView.getVisibility() == View.VISIBLE && textView
				.isEnabled();
		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
		// it toggles.
		clearButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	private final InputFieldHelper owner;

	private final View clearButton;

	private final TextView textView;
}
