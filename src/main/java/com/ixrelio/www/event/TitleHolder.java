/*
 * Mutable holder for one public title string.
 */
package com.ixrelio.www.event;

public class TitleHolder {
	public String title;
}
