/*
 * Holds a process main-list entry, a title, and paging values defaulting to index 0, size 1.
 */
package com.ixrelio.www.event;

import com.ixrelio.contentobj.BlockProccessResponseInfo;

public class BlockProcessWrapper {
	public BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList mainList;
	public String title;
	public int pageIndex = 0, pageSize = 1;
}
