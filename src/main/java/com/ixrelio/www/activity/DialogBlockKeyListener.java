/*
 * Blocks every key press on the resign notice dialog, back included, by returning true, so the
 * back key cannot close it.
 */
package com.ixrelio.www.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBlockKeyListener implements DialogInterface.OnKeyListener {
	private final ResignNoticeDialog outer;

	DialogBlockKeyListener(ResignNoticeDialog outer) {
		this.outer = outer;
	}

	@Override
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		return true;
	}
}
