/*
 * Merges a reply page into blockOutStoreList. The list is replaced unless loadingMore is set,
 * emptyView is hidden and the adapter is notified. A toast gives the count, and then loadingMore
 * is cleared.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

import com.ixrelio.contentobj.StoneBlockOutStoreMainList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class OutStoreListResponseCallback extends
		ObjectResultHandler<StoneBlockOutStoreMainList> {
	OutStoreListResponseCallback(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	@Override
	public void onResult(ApiResult<StoneBlockOutStoreMainList> result) {
		List<StoneBlockOutStoreMainList> data = result.getDataList();

		// Only a load-more keeps the existing rows; any other result replaces them.
		if (!activity.loadingMore) {
			activity.blockOutStoreList.clear();
		}

		activity.findViewById(R.id.emptyView).setVisibility(View.GONE);
		activity.blockOutStoreList.addAll(data);
		activity.adapter.notifyDataSetChanged();

		// Load-more with 0 rows says there are no more, otherwise it gives the new count; a fresh
		// search gives the count found or asks for other search terms.
		int size = data.size();
		if (activity.loadingMore) {
			if (size == 0) {
				activity.toast("没有更多荒料出库单了");
			} else {
				activity.toast("新加载了" + size + "张荒料出库单");
			}
		} else {
			if (size > 0) {
				activity.toast("找到" + size + "张荒料出库单");
			} else {
				activity.toast("没有搜索到出库单,请更换搜索条件");
			}
		}

		// loadingMore is cleared here, so the next result replaces the list unless another
		// load-more sets the flag again.
		activity.loadingMore = false;
	}
}
