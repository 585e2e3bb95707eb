/*
 * Pairs a TieDataInfo entry with a mutable visible flag.
 */
package com.ixrelio.www.event;

import com.ixrelio.contentobj.ProccessBlockResponseInfo;

public class TieDataWrapper {
	public ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo tieData;
	public boolean visible;
}
