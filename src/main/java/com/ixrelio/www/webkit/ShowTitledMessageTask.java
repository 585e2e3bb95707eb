/*
 * Runnable that hands its title and message, together with the interaction's activity, to
 * ActivityNavigator.openCommandWithArg when run; both strings pass through unchanged.
 */
package com.ixrelio.www.webkit;

import com.ixrelio.www.utils.ActivityNavigator;

class ShowTitledMessageTask implements Runnable {
		final JsInteration jsInteraction;
		final String title,message;
		ShowTitledMessageTask(JsInteration jsInteraction,String title,String message) {
			this.jsInteraction = jsInteraction;
			this.title = title;
			this.message = message;
		}
		@Override
		public void run() {
			ActivityNavigator.openCommandWithArg(jsInteraction.activity, title, message);
		}
	}
