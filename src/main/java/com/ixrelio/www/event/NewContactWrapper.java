/*
 * Holds a StoneNewContact with a type field defaulting to 1.
 */
package com.ixrelio.www.event;

import com.ixrelio.contentobj.StoneNewContact;

public class NewContactWrapper {
	public int type=1;
	public StoneNewContact contact;
}
