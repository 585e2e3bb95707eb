/*
 * Applies a parsed page of check lists to the list screen. The activity's refreshing, hasFilter,
 * loadingMore and pendingRefresh flags decide whether the page replaces or extends the list and
 * which toast is shown. Only a result whose errorCode equals the constant below is used as data;
 * any other goes to onErrorResult. After every result, hasFilter and pendingRefresh are reset.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

import com.ixrelio.contentobj.StonePlateCheckList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class PlateCheckListLoadResultCallback extends ObjectResultHandler<StonePlateCheckList>{
	final PlateCheckListActivity activity;

	PlateCheckListLoadResultCallback(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult<StonePlateCheckList> data) {
		if (data.errorCode == 5596791) {
			List<StonePlateCheckList> materialChecks = data.getDataList();
			int mc_length = materialChecks.size();
			// A refresh or filtered load replaces the list; a plain load-more result is appended
			// after the rows already shown.
			if (activity.refreshing || activity.hasFilter) activity.plateCheckLists.clear();
			activity.findViewById(R.id.no_search_result).setVisibility(View.GONE);
			// No toast is shown while pendingRefresh is set. A pull-down sets both hasFilter and
			// refreshing, so one returning 3 rows shows only 刷新成功 (refresh succeeded), not the
			// count message.
			if (!activity.pendingRefresh) {
				if (activity.hasFilter && mc_length > 0) activity.toast("刷新成功");
				if (activity.hasFilter && mc_length == 0) activity.toast("找不到符合条件的盘点单");
				if (activity.refreshing && mc_length == 0 && !activity.hasFilter)
					activity.toast("找不到符合条件的盘点单");
				if (activity.refreshing && mc_length != 0 && !activity.hasFilter)
					activity.toast("找到了" + mc_length + "张盘点单");
				if (activity.loadingMore && mc_length != 0)
					activity.toast("新加载了" + mc_length + "张盘点单");
				if (activity.loadingMore && mc_length == 0) activity.toast("已经到最后，没有更多了");
			}
			activity.plateCheckLists.addAll(materialChecks);
			activity.plateCheckAdapter.notifyDataSetChanged();
		}
		else{
			activity.onErrorResult(data.errorMsg);
		}
		activity.hasFilter = false;
		activity.pendingRefresh = false;
	}
}
