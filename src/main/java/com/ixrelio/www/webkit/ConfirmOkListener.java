package com.ixrelio.www.webkit;

import android.content.DialogInterface;

/**
 * Runs the page's confirm callback when "是" is clicked; an empty name runs nothing.
 */
class ConfirmOkListener implements DialogInterface.OnClickListener {

	final ConfirmRunnable parent;

	ConfirmOkListener(ConfirmRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!parent.confirmCallback.equals("")) {
			parent.jsInteraction.provider.runJavascript("javascript:" + parent.confirmCallback + "()");
		}
	}
}
