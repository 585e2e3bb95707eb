/*
 * On click, first closes the dialog through DialogManager, then reads the EditText and hands its
 * trimmed text to TextInputClickListener.onClick(view, text).
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import dortevo.framework.util.DialogManager;

/**
 * 文本确认提交事件
 */
class ConfirmTextSubmitListener implements View.OnClickListener {
	ConfirmTextSubmitListener(final DialogUtils caller, final Dialog infoDialog, final EditText userAccount,
			final TextInputClickListener callback) {
		this.owner = caller;
		this.dialog = infoDialog;
		this.editText = userAccount;
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		DialogManager.getInstance().dismiss(dialog);
		// The text is read after the dismiss call, so the field's content is still what the user
		// typed; surrounding spaces are removed.
		String account = editText.getText().toString().trim();
		callback.onClick(view, account);
	}

	private final DialogUtils owner;

	private final Dialog dialog;

	private final EditText editText;

	private final TextInputClickListener callback;
}
