/*
 * Calls dialog.dismiss directly, so, unlike the cancel-based listeners, the dialog's
 * OnCancelListener is not fired.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

/**
 * 取消对话框事件
 */
class DismissDialogListener implements View.OnClickListener {
	DismissDialogListener(final DialogUtils caller, final Dialog closeDialog) {
		this.owner = caller;
		this.dialog = closeDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

	private final DialogUtils owner;

	private final Dialog dialog;
}
