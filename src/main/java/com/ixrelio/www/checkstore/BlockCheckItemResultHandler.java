/*
 * Appends a page of parsed block check items to the detail activity and updates the footer text. A
 * page of other than 20 items marks the end, and a failure reports the error message.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

import com.ixrelio.contentobj.StoneBlockCheckListItem;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class BlockCheckItemResultHandler extends ObjectResultHandler<StoneBlockCheckListItem>
{
	final BlockCheckListDetailActivity activity;

	BlockCheckItemResultHandler(BlockCheckListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult<StoneBlockCheckListItem> result)
	{
		if (result.errorCode == 5596791)
		{
			List<StoneBlockCheckListItem> data = result.getDataList();
			activity.itemListView.setVisibility(View.VISIBLE);
			int count = data.size();
			activity.footerText.setText("还有未盘点物料，请戳我加载~");
			activity.items.addAll(data);
			activity.itemAdapter.notifyDataSetChanged();
			// A short page, e.g. 7 items, sets loading, and from then on LoadMoreClickListener
			// stops requesting further pages.
			if (count != 20)
			{
				activity.footerText.setText("加载完了已经没有更多了...");
				activity.loading = true;
			}
		}
		else
		{
			activity.footerText.setText("加载失败，请重试~");
			activity.onErrorResult(result.errorMsg);
		}
	}
}
