/*
 * Mutable holder for one public name string.
 */
package com.ixrelio.www.event;

public class NameHolder {
	public String name;
}
