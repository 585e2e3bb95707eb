/*
 * Pairs a StoneBlockDetail with a mutable selected flag.
 */
package com.ixrelio.www.event;

import com.ixrelio.contentobj.StoneBlockDetail;

public class BlockDetailWrapper{
	public StoneBlockDetail blockDetail;
	public boolean selected;
}
