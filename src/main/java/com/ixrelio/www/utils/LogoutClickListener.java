/*
 * Ends the session with SessionLogout.logout2 and then cancels the dialog, so the logout is
 * triggered before the dialog's cancel listener runs.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.sysmgr.SessionLogout;

/**
 * 退出登录事件

 */
class LogoutClickListener implements View.OnClickListener {
	LogoutClickListener(final DialogUtils caller, final BasicActivity activity, final Dialog dialog) {
		this.owner = caller;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		SessionLogout.logout2(activity);
		dialog.cancel();
	}

	private final DialogUtils owner;

	private final BasicActivity activity;

	private final Dialog dialog;
}
