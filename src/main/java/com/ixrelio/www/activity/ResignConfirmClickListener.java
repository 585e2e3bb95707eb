/*
 * Confirm button of the resign notice dialog: it dismisses the dialog, then logs out through
 * SessionLogout with HomeActivity.
 */
package com.ixrelio.www.activity;

import android.app.Dialog;
import android.view.View;

import com.ixrelio.www.sysmgr.SessionLogout;

class ResignConfirmClickListener implements View.OnClickListener {
	private final ResignNoticeDialog outer;
	private final Dialog dialog;

	ResignConfirmClickListener(ResignNoticeDialog outer, Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// outer.outer.activity walks back from the dialog provider to HomeShowDialogRunnable's
		// HomeActivity.
		SessionLogout.logout2(outer.outer.activity);
	}
}
