/*
 * Shows the host's current dialog, if there is one, unless the activity is finishing;
 * DismissDialogRunnable dismisses the same dialog.
 */
package com.ixrelio.www.webkit;

import android.app.Dialog;

class ShowDialogRunnable implements Runnable {
		
	final JsInteration jsInteraction;
	
	ShowDialogRunnable(JsInteration jsInteraction) {
		this.jsInteraction = jsInteraction;
	}
	
	@Override
	public void run() {
		if (jsInteraction.activity.isFinishing()) {
			return;
		}
		Dialog dialog = jsInteraction.provider.getDialog();
		if (dialog != null) {
			dialog.show();
		}
	}
}
