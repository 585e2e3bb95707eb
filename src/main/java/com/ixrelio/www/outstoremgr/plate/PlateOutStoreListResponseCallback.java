/*
 * Applies a page of out-store orders to the list activity. On success the rows replace or extend
 * mainLists depending on loadingMore, the adapter is refreshed and a toast reports the count. Any
 * other error code goes to onErrorResult.
 */
package com.ixrelio.www.outstoremgr.plate;

import com.ixrelio.contentobj.StonePlateOutStoreMainList;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class PlateOutStoreListResponseCallback extends ObjectResultHandler<StonePlateOutStoreMainList> {
    final PlateOutStoreListActivity activity;

    PlateOutStoreListResponseCallback(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult<StonePlateOutStoreMainList> data) {
        // 5596791 is the success code
        if (data.errorCode == 5596791) {
            List<StonePlateOutStoreMainList> newDataList = data.getDataList();
            // A null data list with a success code leaves the list and adapter untouched and shows
            // no toast.
            if (newDataList != null) {
                // A fresh search or refresh (loadingMore false) drops the old rows first; a
                // load-more appends after them.
                if (!this.activity.loadingMore) {
                    this.activity.mainLists.clear();
                }

                this.activity.mainLists.addAll(newDataList);
                this.activity.adapter.notifyDataSetChanged();
                int newCount = newDataList.size();
                // There are four toast cases. A load-more of 0 rows says there are no more, and a
                // load-more of 3 reports 3 newly loaded. A fresh load of 5 reports 5 found, and a
                // fresh load of 0 asks for other search terms.
                if (this.activity.loadingMore) {
                    if (newCount == 0) {
                        this.activity.toast("没有更多大板出库单了");
                    } else {
                        this.activity.toast("新加载了" + newCount + "张大板出库单");
                    }
                } else if (newCount > 0) {
                    this.activity.toast("找到" + newCount + "张大板出库单");
                } else {
                    this.activity.toast("没有搜索到出库单,请更换搜索条件");
                }

            }
        } else {
            activity.onErrorResult(data.errorMsg);
        }
    }
}
