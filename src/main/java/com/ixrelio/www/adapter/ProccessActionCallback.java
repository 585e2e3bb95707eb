/*
 * Callbacks the block list hands to its rows: an action on a tie, and a block's delete request.
 */
package com.ixrelio.www.adapter;

import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo;
import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo;

public interface ProccessActionCallback {
	void onTieAction(TieDataInfo tie);
	
	void onBlockDelete(BlockDataInfo block);
}
