package com.ixrelio.www.utils;

/**
 * Text callback interface
 *
 */
public interface TextCallback {
	/**
	 * Callback when click, with text
	 *
	 * @param text text
	 */
	void onClick(String text);
}
