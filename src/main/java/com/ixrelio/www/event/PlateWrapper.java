/*
 * Pairs a StonePlateByTie with a mutable checked flag.
 */
package com.ixrelio.www.event;

import com.ixrelio.contentobj.StonePlateByTie;

public class PlateWrapper {
	public StonePlateByTie plate;
	public boolean checked;
}
