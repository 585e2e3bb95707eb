/*
 * Background thread that parses the process list JSON with Gson into the activity's responseInfo.
 * A successful result posts a ProcessListRefreshTask with the list to the UI thread; a failed or
 * unparsable result clears isFiltering and isLoading.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.BlockProccessResponseInfo;
import com.ixrelio.contentobj.BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList;
import com.ixrelio.www.utils.GsonHolder;

import java.util.List;

class BlockProcessListParseThread extends Thread
{
	BlockProccessListActivity activity;
	String json;
	BlockProcessListParseThread(BlockProccessListActivity activity, String json)
	{
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void run()
	{
		// responseInfo is cleared first, so a failed parse cannot leave the previous reply in
		// place.
		activity.responseInfo = null;
		try
		{
			activity.responseInfo = GsonHolder.getGson().fromJson(json, BlockProccessResponseInfo.class);
		}
		catch(Exception e)
		{
			// unparsable response leaves responseInfo null
		}
		// An unparsable response clears isFiltering and isLoading before returning.
		if(activity.responseInfo == null)
		{
			activity.isFiltering = false;
			activity.isLoading = false;
			return;
		}
		// A false Result means the server answered with an error, and its MSG_CODE is passed to
		// onErrorResult.
		if(activity.responseInfo.Result)
		{
			final List<StoneBlockProcessMainList> list = activity.responseInfo.Data.Value;
			// The flags are not cleared on this path; ProcessListRefreshTask receives this thread
			// and the parsed list.
			activity.runOnUiThread(new ProcessListRefreshTask(this, list));
		}
		else
		{
			activity.onErrorResult(activity.responseInfo.MSG_CODE);
			activity.isFiltering = false;
			activity.isLoading = false;
		}
	}
}
