/*
 * Runs the wrapped click listener first and then cancels the dialog, so the callback runs while
 * the dialog is still showing. The wrapped listener must be non-null.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

/**
 * 点击取消
 *
 */
class ClickAndCancelListener implements View.OnClickListener {
	ClickAndCancelListener(final DialogUtils caller, final View.OnClickListener cb, final Dialog bindDialog) {
		this.owner = caller;
		this.listener = cb;
		this.dialog = bindDialog;
	}

	@Override
	public void onClick(View view) {
		listener.onClick(view);

		dialog.cancel();
	}

	private final DialogUtils owner;

	private final View.OnClickListener listener;

	private final Dialog dialog;
}
