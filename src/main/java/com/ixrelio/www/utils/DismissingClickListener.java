/*
 * Click-then-cancel wrapper whose callback is optional; the dialog is always cancelled after it.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

/**
 * 点击关闭事件
 */
class DismissingClickListener implements View.OnClickListener {

	DismissingClickListener(final DialogUtils caller, final View.OnClickListener cb, final Dialog closeDialog) {
		this.owner = caller;
		this.listener = cb;
		this.dialog = closeDialog;
	}

	@Override
	public void onClick(View view) {
		// With a null listener the click only cancels the dialog, so a plain close button can use
		// this class too.
		if (listener != null) {
			listener.onClick(view);
		}

		dialog.cancel();
	}

	private final DialogUtils owner;

	private final View.OnClickListener listener;

	private final Dialog dialog;
}
