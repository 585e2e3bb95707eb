/*
 * Handles the reply to a settings save by hiding the progress view, then either toasting success
 * or passing the error to the activity's error handler.
 */
package com.ixrelio.www.settings;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class SettingsResponseListener implements ResponseListener{
	
	final SettingsActivity activity;
	
	SettingsResponseListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseData responseData) {
		activity.dismissProgressView();
		if (responseData.success) {
			activity.toast("设置成功");
		} else {
			activity.onErrorResult(responseData.error);
		}
	}

}
