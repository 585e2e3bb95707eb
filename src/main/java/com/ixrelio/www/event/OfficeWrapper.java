/*
 * Mutable holder for a single public StoneOffice reference.
 */
package com.ixrelio.www.event;

import com.ixrelio.contentobj.StoneOffice;

public class OfficeWrapper {
	public StoneOffice office;

}
