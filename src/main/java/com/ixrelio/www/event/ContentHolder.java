/*
 * Mutable holder for one public content string.
 */
package com.ixrelio.www.event;

public class ContentHolder {
	public String content;
}
