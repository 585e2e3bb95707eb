/*
 * Receives key/value pairs that WebFragmentClient extracts from androidhtml URLs.
 */
package com.ixrelio.www.webkit;

public interface HtmlKeyValueListener {
	void onKeyValue(String key, String value);
}
