/*
 * Any click closes the dialog; the close goes through the DialogManager singleton's dismiss rather
 * than the Dialog's own methods.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

import dortevo.framework.util.DialogManager;

/**
 * 关闭对话框事件

 */
class DialogHideListener implements View.OnClickListener {
	DialogHideListener(final DialogUtils caller, final Dialog hideDialog) {
		this.owner = caller;
		this.dialog = hideDialog;
	}

	@Override
	public void onClick(View view) {
		DialogManager.getInstance().dismiss(dialog);
	}

	private final DialogUtils owner;

	private final Dialog dialog;
}
