/*
 * Forwards a block row's delete tap to the adapter's callback, which decides what deletion does.
 */
package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo;

class RemoveBlockClickListener implements android.view.View.OnClickListener
{

	final ProcessBlockAdapter parentAdapter;
	final BlockDataInfo block;
	
	RemoveBlockClickListener(BlockDataInfo data, ProcessBlockAdapter adapter)
	{
		super();
		parentAdapter = adapter;
		block = data;
	}

	public void onClick(View view)
	{
		// If no callback is set, the tap is ignored.
		if(parentAdapter.callback != null){
			parentAdapter.callback.onBlockDelete(block);
		}
	}
}
