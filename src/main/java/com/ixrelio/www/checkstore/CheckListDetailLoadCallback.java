/*
 * Appends one page of loaded check items to the detail activity's list and refreshes the adapter.
 * It sets the footer to say whether more can be loaded. On failure it shows a retry message and
 * passes the error to the activity's handler.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

import com.ixrelio.contentobj.StonePlateCheckListItem;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class CheckListDetailLoadCallback extends ObjectResultHandler<StonePlateCheckListItem> {
	final PlateCheckListDetailActivity activity;

	CheckListDetailLoadCallback(PlateCheckListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult<StonePlateCheckListItem> result) {
		// 5596791 marks a successful request
		if (result.errorCode == 5596791) {
			List<StonePlateCheckListItem> loadItems = result.getDataList();
			this.activity.listView.setVisibility(View.VISIBLE);
			int size = loadItems.size();
			this.activity.footerText.setText("还有未盘点物料，请戳我加载~");
			// Items are appended rather than replaced, so earlier pages stay in the list.
			this.activity.items.addAll(loadItems);
			this.activity.adapter.notifyDataSetChanged();
			// a page holds 20 items; a shorter page is the last one
			if (size != 20){
				this.activity.footerText.setText("加载完了已经没有更多了...");
				// noMore makes CheckListDetailLoadMoreListener ignore further taps.
				activity.noMore = true;
            }
		} else {
			this.activity.footerText.setText("加载失败，请重试~");
			String errMsg = result.errorMsg;
			this.activity.onErrorResult(errMsg);
		}
	}
}
