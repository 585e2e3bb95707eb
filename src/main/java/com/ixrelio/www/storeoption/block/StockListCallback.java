/*
 * Applies a batch of stock records to BlockListActivity. It chooses between replacing and
 * appending from the activity's flags, and shows a toast for each case that matches.
 */
package com.ixrelio.www.storeoption.block;

import com.ixrelio.contentobj.StoneBlockStock;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

/**
 * 库存列表回调处理
 */
class StockListCallback extends ObjectResultHandler<StoneBlockStock> {

    final BlockListActivity activity;


    StockListCallback(BlockListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(ApiResult<StoneBlockStock> result) {
        final List<StoneBlockStock> stocks = result.getDataList();
        // When canLoadMore or isDataLoaded is set, the result replaces the list; when both are
        // false, the records are appended after the existing ones.
        if (activity.canLoadMore || activity.isDataLoaded) {
            activity.blockStocks.clear();
        }
        activity.blockStocks.addAll(stocks);
        int size = stocks.size();
        if (activity.isDataLoaded && size > 0) {
            activity.toast("刷新成功");
        }
        if (activity.isDataLoaded && size == 0) {
            activity.toast("找不到符合条件的库存");
        }
        // Messages can stack: with isLoading set and no records, both this end-of-list toast and
        // the loaded-0 toast below are shown.
        if (activity.isLoading && size == 0) {
            activity.toast("已经到最后，没有更多了");
        }
        if (activity.canLoadMore && size == 0 && !activity.isDataLoaded) {
            activity.toast("找不到符合条件的库存");
        }
        // For example, with canLoadMore true, isDataLoaded false and 5 records, the list is
        // cleared and the found-5 message is shown.
        if (activity.canLoadMore && size != 0 && !activity.isDataLoaded) {
            activity.toast("找到" + size + "条库存记录");
        }
        if (activity.isLoading) {
            activity.toast("加载了" + size + "条库存记录");
        }
        activity.listAdapter.notifyDataSetChanged();
        // isLoading and isDataLoaded are reset for the next result; canLoadMore is left as it was
        // set.
        activity.isLoading = false;
        activity.isDataLoaded = false;
    }
}
