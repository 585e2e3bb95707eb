/*
 * Passes the EditText's text, untrimmed unlike the other submit listeners, to TextCallback and
 * then dismisses the dialog, so the callback runs while the dialog is still showing.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * 文本回调点击事件
 */
class TextCallbackClickListener implements View.OnClickListener {
	TextCallbackClickListener(final DialogUtils caller, final EditText userName, final TextCallback textCallback,
			final Dialog searchDialog) {
		this.owner = caller;
		this.editText = userName;
		this.callback = textCallback;
		this.dialog = searchDialog;
	}

	@Override
	public void onClick(View view) {
		String query = editText.getText().toString();
		callback.onClick(query);

		dialog.dismiss();
	}

	private final DialogUtils owner;

	private final EditText editText;

	private final TextCallback callback;

	private final Dialog dialog;
}
