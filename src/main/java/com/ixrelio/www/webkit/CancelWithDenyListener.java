package com.ixrelio.www.webkit;

import android.content.DialogInterface;

/**
 * Runs the page's cancel callback from the cancel button of the three-button confirm; an empty name runs nothing.
 */
class CancelWithDenyListener implements DialogInterface.OnClickListener {

	final ConfirmRunnable parent;

	CancelWithDenyListener(ConfirmRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!parent.cancelCallback.equals("")) {
			parent.jsInteraction.provider.runJavascript("javascript:" + parent.cancelCallback + "()");
		}
	}
}
