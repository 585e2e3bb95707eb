/*
 * Builds and shows a confirmation dialog requested by page script, choosing its buttons from
 * buttonType; each button's listener is given this runnable so it can read the callback names
 * stored here.
 */
package com.ixrelio.www.webkit;

class ConfirmRunnable implements Runnable {
			
	final JsInteration jsInteraction;
	final String title;
	final String message;
	final String confirmCallback;
	final int buttonType;
	final String cancelCallback;
	final String denyCallback;
	
	ConfirmRunnable(JsInteration jsInteraction, String title, 
			String message, String confirmCallback, int buttonType,
			String cancelCallback, String denyCallback) {
		this.jsInteraction = jsInteraction;
		this.title = title;
		this.message = message;
		this.confirmCallback = confirmCallback;
		this.buttonType = buttonType;
		this.cancelCallback = cancelCallback;
		this.denyCallback = denyCallback;
	}
		
	@Override
	public void run() {
		if (jsInteraction.activity.isFinishing()) {
			return;
		}
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(jsInteraction.activity)
			.setTitle(title).setMessage(message)
			.setPositiveButton("是", new ConfirmOkListener(this));
		// A buttonType of 1 adds one cancel button, and 2 adds a neutral cancel button plus a
		// negative deny button; any other value leaves only the positive button.
		if (buttonType == 1) {
			builder.setNegativeButton("取消", new CancelOnlyListener(this));
		} else if (buttonType == 2) {
			builder.setNeutralButton("取消", new CancelWithDenyListener(this))
				.setNegativeButton("否", new DenyListener(this));
		}
		builder.show();	
	}
}
