/*
 * Closes the bound dialog on click by handing it to the shared DialogManager's dismiss, not by
 * calling dialog.dismiss or cancel itself.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

import dortevo.framework.util.DialogManager;

/**
 * 对话框隐藏事件
 */
class DialogDismissListener implements View.OnClickListener {
	DialogDismissListener(final DialogUtils caller, final Dialog hideDialog) {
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
