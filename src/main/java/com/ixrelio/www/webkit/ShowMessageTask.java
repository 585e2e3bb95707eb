/*
 * Runnable that hands its message string, together with the interaction's activity, to
 * ActivityNavigator.openCommand when run.
 */
package com.ixrelio.www.webkit;

import com.ixrelio.www.utils.ActivityNavigator;

class ShowMessageTask implements Runnable {
		final JsInteration jsInteraction;
		final String message;
		ShowMessageTask(JsInteration jsInteraction,String message) {
			this.jsInteraction = jsInteraction;
			this.message = message;
		}
		@Override
		public void run() {
			ActivityNavigator.openCommand(jsInteraction.activity, message);
		}
	}
