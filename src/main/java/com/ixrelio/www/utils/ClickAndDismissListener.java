/*
 * Calls the wrapped listener and then cancels the dialog rather than dismissing it, so the
 * dialog's cancel listener fires too; the listener must be non-null.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

/**
 * 点击事件
 */
class ClickAndDismissListener implements View.OnClickListener {
	ClickAndDismissListener(final DialogUtils caller, final View.OnClickListener cb, final Dialog onDismiss) {
		this.owner = caller;
		this.listener = cb;
		this.dialog = onDismiss;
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
