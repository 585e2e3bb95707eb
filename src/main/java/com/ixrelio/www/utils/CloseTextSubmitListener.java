/*
 * Closes the dialog through the shared DialogManager and then passes the trimmed EditText content
 * to the two-argument onClick of the TextInputClickListener, with the clicked view.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import dortevo.framework.util.DialogManager;

/**
 * 关闭对话框并提交输入的文本
 */
class CloseTextSubmitListener implements View.OnClickListener {
	CloseTextSubmitListener(final DialogUtils caller, final Dialog closeDialog, final EditText accountEditText,
			final TextInputClickListener callback) {
		this.owner = caller;
		this.dialog = closeDialog;
		this.editText = accountEditText;
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		DialogManager.getInstance().dismiss(dialog);
		// Trimming turns "  abc " into "abc" and turns input made only of spaces into an empty
		// string, so the callback must accept "".
		String account = editText.getText().toString().trim();
		callback.onClick(view, account);
	}

	private final DialogUtils owner;

	private final Dialog dialog;

	private final EditText editText;

	private final TextInputClickListener callback;
}
