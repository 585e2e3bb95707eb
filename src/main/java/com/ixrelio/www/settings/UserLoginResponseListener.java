/*
 * Handles the login reply for the given account. Success saves the result as a StoneUser and
 * starts DataSync.syncAll for it; failure hides the progress view and reports the error.
 */
package com.ixrelio.www.settings;

import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.DataSync;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class UserLoginResponseListener implements ResponseListener {

	final SettingsActivity activity;
	final String loginAccount;

	UserLoginResponseListener(SettingsActivity activity, String loginAccount) {
		this.activity = activity;
		this.loginAccount = loginAccount;
	}

	@Override
	public void onResponse(ResponseData responseData) {
		if (responseData.success) {
			// On success this listener leaves the progress view showing.
			StoneUser user = DataSync.getInstance().saveUser(activity,
					responseData.result, loginAccount);
			DataSync.getInstance().syncAll(activity, user);
		} else {
			activity.dismissProgressView();
			activity.onErrorResult(responseData.error);
		}
	}

}
