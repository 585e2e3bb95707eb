/*
 * Dialog key listener that consumes every key event, so Back and any other key never reach the
 * dialog.
 */
package com.ixrelio.www.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 屏蔽按键事件
 *
 */
class BlockBackKeyListener implements DialogInterface.OnKeyListener {
	BlockBackKeyListener(final DialogUtils caller) {
		this.owner = caller;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true marks the event as handled.
		return true;
	}

	private final DialogUtils owner;
}
