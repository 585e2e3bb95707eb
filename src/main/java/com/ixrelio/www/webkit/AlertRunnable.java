/*
 * Shows a one-button alert dialog with the given title and message on the interaction's activity;
 * the button's AlertOkListener reads callbackName from this object.
 */
package com.ixrelio.www.webkit;

class AlertRunnable implements Runnable {
	
	final JsInteration jsInteraction;
	final String title;
	final String message;
	final String callbackName;
	
	AlertRunnable(JsInteration jsInteraction, String title, String message, String callbackName) {
		this.jsInteraction = jsInteraction;
		this.title = title;
		this.message = message;
		this.callbackName = callbackName;
	}
		
	@Override
	public void run() {
		// Skips the dialog when the activity is finishing, because there is no lasting window left
		// to attach it to.
		if (jsInteraction.activity.isFinishing()) {
			return;
		}
		new android.support.v7.app.AlertDialog.Builder(jsInteraction.activity)
			.setTitle(title).setMessage(message)
			.setPositiveButton("确定", new AlertOkListener(this))			
			.show();
	}
}
