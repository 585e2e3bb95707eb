/*
 * Completes an IM logout begun with a progress dialog, which is closed in either case. Only
 * success runs SessionLogout.logout2 and closes the settings screen; an error leaves the user on
 * it.
 */
package com.ixrelio.www.settings;

import android.app.ProgressDialog;

import com.hyphenate.EMCallBack;
import com.ixrelio.www.sysmgr.SessionLogout;

class ImLogoutCallback implements EMCallBack{

	final SettingsActivity activity;
	final ProgressDialog dialog;
	
	ImLogoutCallback(SettingsActivity activity, ProgressDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onSuccess() {
		dialog.dismiss();
		SessionLogout.logout2(activity);
		activity.finish();
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
		dialog.dismiss();
	}

}
