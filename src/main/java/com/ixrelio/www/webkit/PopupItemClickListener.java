/*
 * Handles a tap on one popup menu item. It closes the popup first, then calls, with no arguments,
 * the page function whose name sits at this item's index in jsFunctions.
 */
package com.ixrelio.www.webkit;

import android.view.View;
import android.widget.PopupWindow;

final class PopupItemClickListener implements View.OnClickListener {
	
	final PopupWindow popup;
	final WebHost host;
	final String[] jsFunctions;
	final int index;
	
	PopupItemClickListener(PopupWindow popup, WebHost host, String[] jsFunctions, int index) {
		this.popup = popup;
		this.host = host;
		this.jsFunctions = jsFunctions;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		popup.dismiss();
		host.runJavascript("javascript:" + jsFunctions[index] + "()");
	}
}
