/*
 * Holds a StonePraiseInfo with display text and a selected flag.
 */
package com.ixrelio.www.event;

import com.ixrelio.contentobj.StonePraiseInfo;

public class PraiseWrapper {
	public String text;
	public boolean selected;
	public StonePraiseInfo praise;
}
