/*
 * Merges a page of check lists from the server into the list activity. The toast it shows depends
 * on the activity's flags and the page size.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

import com.ixrelio.contentobj.StoneBlockCheckList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class BlockCheckListResultHandler extends ObjectResultHandler<StoneBlockCheckList>
{
	final BlockCheckListActivity activity;

	BlockCheckListResultHandler(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult<StoneBlockCheckList> result)
	{
		if (result.errorCode == 5596791)
		{
			List<StoneBlockCheckList> checkLists = result.getDataList();
			int size = checkLists.size();
			// A reload or a set unusedFlag replaces the list instead of appending to it; a plain
			// next-page load keeps the existing rows.
			if (activity.needReload | activity.unusedFlag)
				activity.checkLists.clear();
			activity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
			// No toast shows while blockCheckRefresh is set. Otherwise, e.g. a searchPending load
			// that returns 0 rows toasts that the end has been reached.
			if (!activity.blockCheckRefresh)
			{
				if (activity.unusedFlag & size > 0)
					activity.toast("刷新成功！");
				if (activity.unusedFlag && size == 0)
					activity.toast("找不到符合条件的盘点单");
				if (activity.needReload && size == 0 && !activity.unusedFlag)
					activity.toast("找不到符合条件的盘点单");
				if (activity.needReload && size != 0 && !activity.unusedFlag)
					activity.toast("找到了" + size + "张盘点单");
				if (activity.searchPending && (size != 0))
					activity.toast("新加载了" + size + "张盘点单");
				if (activity.searchPending && (size == 0))
					activity.toast("已经到最后，没有更多了！");
			}
			activity.checkLists.addAll(checkLists);
			activity.adapter.notifyDataSetChanged();
		}
		else
		{
			activity.onErrorResult(result.errorMsg);
		}
		// Both flags are reset after success and after failure.
		activity.unusedFlag = false;
		activity.blockCheckRefresh = false;
	}
}
