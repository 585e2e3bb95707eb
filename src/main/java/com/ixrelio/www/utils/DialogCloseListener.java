/*
 * Click listener that closes its dialog through DialogManager.getInstance().dismiss instead of
 * calling the dialog directly; the clicked view is ignored.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

import dortevo.framework.util.DialogManager;

/**
 * 对话框回收事件
 */
class DialogCloseListener implements View.OnClickListener {
	DialogCloseListener(final DialogUtils caller, final Dialog closeDialog) {
		this.owner = caller;
		this.dialog = closeDialog;
	}

	@Override
	public void onClick(View view) {
		DialogManager.getInstance().dismiss(dialog);
	}

	private final DialogUtils owner;

	private final Dialog dialog;
}
