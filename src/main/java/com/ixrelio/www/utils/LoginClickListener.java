/*
 * Login action for a dialog. It calls activity.cancelWarming, then logs in again with the account
 * and password stored in AppSettings when a password is saved. When the stored password is empty
 * it opens SuggestUserLoginActivity instead. The dialog is cancelled in both cases.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.activity.SuggestUserLoginActivity;
import com.ixrelio.www.api.AppSettings;

/**
 * 登录点击事件

 */
class LoginClickListener implements View.OnClickListener {
	LoginClickListener(final DialogUtils caller, final BasicActivity activity, final Dialog dialog) {
		this.owner = caller;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		activity.cancelWarming();

		String oldAccount = AppSettings.getInstance().getAccount(activity);
		String oldPassword = AppSettings.getInstance().getPassword(activity);
		if (oldPassword.equals("")) {
			activity.startActivity(new Intent(activity, SuggestUserLoginActivity.class));
		} else {
			activity.login(oldAccount, oldPassword);
		}

		// Runs after either branch, so the dialog closes once the login call or the new activity
		// has been started.
		dialog.cancel();
	}

	private final DialogUtils owner;

	private final BasicActivity activity;

	private final Dialog dialog;
}
