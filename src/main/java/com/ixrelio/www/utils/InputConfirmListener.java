/*
 * Closes the dialog through DialogManager, trims the text of two fields and passes them to
 * ConfirmCallback.onConfirm as account and nickName. Both values may be empty strings.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import dortevo.framework.util.DialogManager;

/**
 * 输入确认事件
 */
class InputConfirmListener implements View.OnClickListener {
	InputConfirmListener(final DialogUtils caller, final Dialog confirmDialog, final EditText
			accountEditText, final EditText nickNameEditText, final ConfirmCallback confirmCallback) {
		this.owner = caller;
		this.dialog = confirmDialog;
		this.nameInput = accountEditText;
		// The field named passwordInput holds the EditText passed in as nickNameEditText; its
		// trimmed text is delivered as the nickName argument.
		this.passwordInput = nickNameEditText;
		this.callback = confirmCallback;
	}

	@Override
	public void onClick(View view) {
		DialogManager.getInstance().dismiss(dialog);
		String account = nameInput.getText().toString().trim();
		String nickName = passwordInput.getText().toString().trim();
		callback.onConfirm(account, nickName);
	}

	private final DialogUtils owner;

	private final Dialog dialog;

	private final EditText nameInput;

	private final EditText passwordInput;

	private final ConfirmCallback callback;
}
