package com.ixrelio.www.webkit;

import android.content.DialogInterface;

/**
 * Runs the page's deny callback when "否" is clicked; an empty name runs nothing.
 */
class DenyListener implements DialogInterface.OnClickListener {

	final ConfirmRunnable parent;

	DenyListener(ConfirmRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!parent.denyCallback.equals("")) {
			parent.jsInteraction.provider.runJavascript("javascript:" + parent.denyCallback + "()");
		}
	}
}
