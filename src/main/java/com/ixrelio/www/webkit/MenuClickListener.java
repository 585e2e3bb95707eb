/*
 * Handles the title bar's right button. A supplied ClickHandler takes the click; otherwise a popup
 * menu built from the style's menu strings is shown below the button. Opening the menu dims the
 * activity window to 0.9 alpha, and PopupDismissListener restores it when the popup closes.
 */
package com.ixrelio.www.webkit;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

final class MenuClickListener implements View.OnClickListener {
	
	final TitleBarStyle style;
	final WebHost host;
	final ClickHandler callback;
	final Activity activity;
	
	MenuClickListener(ClickHandler callback, Activity activity, TitleBarStyle style, WebHost host) {
		this.callback = callback;
		this.activity = activity;
		this.style = style;
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onClick(v);
			return;
		}
		showMenu(v);		
	}
	
	private void showMenu(View v) {						
		PopupWindow popup = TitleBarUtils.createMenuPopup(activity,
				v, style.menuTitles, style.menuIcons, style.menuJs, host);
		Window window = activity.getWindow();
		WindowManager.LayoutParams attr = window.getAttributes();
		attr.alpha = 0.9f;
		window.setAttributes(attr);
		int[] xy = new int[2];
		// Anchors the popup under the button: a button at screen y 100 that is 48 px tall puts the
		// popup at y 148.
		v.getLocationOnScreen(xy);
		popup.showAtLocation(v, Gravity.NO_GRAVITY, xy[0],
				xy[1] + v.getHeight());
	}
}
