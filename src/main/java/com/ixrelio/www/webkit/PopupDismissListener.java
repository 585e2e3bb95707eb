/*
 * Restores full window opacity when the title-bar popup menu closes, undoing the 0.9 alpha that
 * MenuClickListener sets while the menu is open.
 */
package com.ixrelio.www.webkit;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	
	final Activity activity;
	
	PopupDismissListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		Window window = activity.getWindow();
		WindowManager.LayoutParams attr = window.getAttributes();
		attr.alpha = 1;
		window.setAttributes(attr);
	}
}
