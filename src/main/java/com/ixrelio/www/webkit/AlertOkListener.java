/*
 * Handles the OK tap of an alert requested by page script by calling the page's named callback
 * function, and does nothing when the callback name is empty.
 */
package com.ixrelio.www.webkit;

import android.content.DialogInterface;

class AlertOkListener implements DialogInterface.OnClickListener {
	
	final AlertRunnable parent;
	
	AlertOkListener(AlertRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		if (!parent.callbackName.equals("")) {
			parent.jsInteraction.provider.runJavascript("javascript:" + parent.callbackName + "()");
		}		
	}
}
