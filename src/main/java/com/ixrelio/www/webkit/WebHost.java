/*
 * Operations that a web-content screen exposes to its helpers: title and toolbar control, running
 * page script, the refresh layout, the current dialog and reloading the page.
 */
package com.ixrelio.www.webkit;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.preference.stoneview.ActionSheetListener;

public interface WebHost {
	void setTitleText(String text);
	void setToolbarVisibility(int visibility);
	void setToolbarItem(int index, String text);
	void setBackgroundImage(String imageName);
	void setBackgroundColorRes(int resId);
	View getWebContentView();
	/**
	 * Callers here pass a full javascript: URL, such as javascript:name().
	 */
	void runJavascript(String jsCode);
	SwipeRefreshLayout getRefreshLayout();
	int getPageState();
	String getUrl();
	ActionSheetListener getActionSheetListener();
	/**
	 * Callers here check the returned dialog for null before showing or dismissing it.
	 */
	Dialog getDialog();
	int getStatusCode();
	void reloadPage();
}
