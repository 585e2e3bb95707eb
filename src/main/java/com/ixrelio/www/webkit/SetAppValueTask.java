/*
 * Runnable that asks the application to refresh its HTML activity for the stored index; the
 * application must be a StoneApplication, or the cast throws.
 */
package com.ixrelio.www.webkit;

import com.ixrelio.www.StoneApplication;

class SetAppValueTask implements Runnable {
		final JsInteration jsInteraction;
		final int index;
		SetAppValueTask(JsInteration jsInteraction,int index) {
			this.jsInteraction = jsInteraction;
			this.index = index;
		}
		@Override
		public void run() {
			((StoneApplication)jsInteraction.activity.getApplication()).refreshHtmlActivity(index);
		}
	}
