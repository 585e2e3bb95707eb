/*
 * Cancels the given dialog on click; unlike dismiss, cancel also fires the dialog's cancel
 * listener.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

/**
 * 取消对话框
 *
 */
class CancelDialogListener implements View.OnClickListener {
	CancelDialogListener(final DialogUtils caller, final Dialog cancelDialog) {
		this.owner = caller;
		this.dialog = cancelDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	}

	private final DialogUtils owner;

	private final Dialog dialog;
}
