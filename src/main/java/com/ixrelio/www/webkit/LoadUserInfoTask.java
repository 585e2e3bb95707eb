/*
 * Runnable that reads the stored user code from preferences and asks the server for that user's
 * info; the reply goes to UserInfoResponseListener together with the same code.
 */
package com.ixrelio.www.webkit;

import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.PreferencesHelper;

class LoadUserInfoTask implements Runnable {
		final JsInteration jsInteraction;
		LoadUserInfoTask(JsInteration jsInteraction) {
			this.jsInteraction = jsInteraction;
		}
		@Override
		public void run() {
			String key = PreferencesHelper.getInstance().getUserCode(jsInteraction.context);
			ServerApi.getInstance().getUserInfo(key, new UserInfoResponseListener(this, key));
		}
	}
