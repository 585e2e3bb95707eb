/*
 * Callbacks that report a web load's start, end, failing URL and loaded data.
 */
package com.ixrelio.www.webkit;

public interface HtmlLoadCallback {
	void onLoadStart();
	void onLoadEnd();
	void onLoadError(String url);
	void onLoadData(String data);
}
