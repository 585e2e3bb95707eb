/*
 * Base click callback that delivers text. Subclasses implement onClick(view, text), and the
 * three-argument overload is optional and does nothing by default. Used directly as a click
 * listener, it reads the bound EditText and trims it. The dialog is only stored for subclasses to
 * read through getDialog.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Click callback with text
 *
 */
public abstract class TextInputClickListener implements View.OnClickListener {
	public void setEditText(final EditText editText) {
		this.editText = editText;
	}

	public void setDialog(final Dialog dialog) {
		this.dialog = dialog;
	}

	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * Callback when clicked with edit text
	 *
	 * @param view view
	 * @param text text
	 */
	public abstract void onClick(View view, String text);

	/**
	 * Callback when clicked with edit text and checkbox
	 *
	 * @param view   view
	 * @param text   text
	 * @param single single check
	 */
	public void onClick(View view, String text, boolean single) {

	}

	@Override
	public void onClick(View view) {
		// setEditText must be called before a click reaches this method.
		onClick(view, editText.getText().toString().trim());
	}

	private EditText editText;

	private Dialog dialog;
}
