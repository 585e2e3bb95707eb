/*
 * Wraps an item click for a list shown in a dialog: the dialog is dismissed and then the event is
 * forwarded unchanged, with the same adapter view, row view, position and id.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击取消事件

 */
class DismissItemClickListener implements AdapterView.OnItemClickListener {
	DismissItemClickListener(final DialogUtils caller, final Dialog closeDialog, final AdapterView
			.OnItemClickListener itemClickListener) {
		this.owner = caller;
		this.dialog = closeDialog;
		this.listener = itemClickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long itemId) {
		// Here the dismiss comes before the callback, the reverse of the click wrappers that call
		// back first and cancel afterwards.
		dialog.dismiss();

		listener.onItemClick(adapterView, view, pos, itemId);
	}

	private final DialogUtils owner;

	private final Dialog dialog;

	private final AdapterView.OnItemClickListener listener;
}
