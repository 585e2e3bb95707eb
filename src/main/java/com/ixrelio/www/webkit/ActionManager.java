package com.ixrelio.www.webkit;

import android.webkit.WebView;

import dortevo.framework.net.HostSetting;

/**
 * Carries out what the app's own controls ask of a web page: a pull-to-refresh reload, the choice
 * made in an action sheet that the page opened, and going to an address in the page last
 * registered.
 */
final class ActionManager {

	private static ActionManager instance;

	/** The web view of the page registered last. */
	private WebView webView;

	private ActionManager() {
	}

	static ActionManager getInstance() {
		if (instance == null) {
			instance = new ActionManager();
		}
		return instance;
	}

	void register(WebView webView) {
		this.webView = webView;
	}

	/**
	 * Reloads the page; the page ends the refresh spinner through the script bridge.
	 */
	void refresh(WebView webView) {
		webView.reload();
	}

	/**
	 * Hands the index of the chosen action-sheet button to the page's onActionSheetClick.
	 */
	void onItemClick(WebView webView, int index) {
		webView.loadUrl("javascript:onActionSheetClick(" + index + ")");
	}

	/**
	 * Loads the address in the page registered last; nothing happens before a page registers.
	 */
	void openUrl(String url) {
		if (webView != null) {
			webView.loadUrl(HostSetting.rewrite(url));
		}
	}
}
