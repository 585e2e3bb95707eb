/*
 * Runnable that hands its stored int, unchanged, to the provider's setBackgroundColorRes, on
 * whichever thread runs it.
 */
package com.ixrelio.www.webkit;

class NotifyProviderTask implements Runnable {
		final JsInteration jsInteraction;
		final int value;
		NotifyProviderTask(JsInteration jsInteraction,int value) {
			this.jsInteraction = jsInteraction;
			this.value = value;
		}
		@Override
		public void run() {
			// The host's setBackgroundColorRes finishes the page with this window id.
			jsInteraction.provider.setBackgroundColorRes(value);
		}
	}
