/*
 * View click listener that dismisses the AlertDialog it was built with whenever its view is
 * clicked.
 */
package com.ixrelio.www.webkit;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final android.support.v7.app.AlertDialog dialog;
	final WebHost host;
	DismissClickListener(WebHost host,android.support.v7.app.AlertDialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
