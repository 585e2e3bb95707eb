/*
 * Merges a page of plate results into the plate list screen, using the activity's mode flags to
 * decide between replacing and appending and which toast to show. Any code other than the success
 * code goes to onErrorResult. Afterwards all four flags are reset and the adapter is notified.
 */
package com.ixrelio.www.storeoption.plate;

import com.ixrelio.contentobj.StonePlatestock;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class PlateListDataListener extends ObjectResultHandler<StonePlatestock> {

    final PlateListActivity activity;

    PlateListDataListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult<StonePlatestock> stonePlatestockApiResult) {

        if (stonePlatestockApiResult.errorCode == 5596791) {

            List<StonePlatestock> plateList = stonePlatestockApiResult.getDataList();
            if (null == plateList) {
                // A null data list returns early, so the flags keep their values and the adapter
                // is not notified.
                return;
            }

            int dataSize = plateList.size();


            // 是首页，清除旧的数据
            if (activity.isFirstPage || activity.hasFilter || activity.isLoading) {
                // For example, after a pull-down isFirstPage and hasFilter are true, so the old
                // rows go; a load-more keeps them and appends.
                activity.plates.clear();
            }

            // 提示刷新结果
            if (activity.hasFilter && dataSize > 0) {
                activity.toast("刷新成功");
            }
            if (activity.hasFilter && dataSize == 0) {
                activity.toast("找不到符合条件的库存");
            }
            // 设置加载提示
            if (activity.isLoadingMore) {

                if (dataSize == 0) {
                    activity.toast("已经到最后，没有更多了");
                } else {
                    activity.toast("加载了" + dataSize + "条库存记录");
                }
            }

            // 设置首次加载提示
            if (activity.isFirstPage && dataSize == 0 && !activity.hasFilter) {
                // The first-page toasts are skipped when hasFilter is set, because the filter
                // toasts above have already reported.
                activity.toast("找不到符合条件的库存");
            }
            if (activity.isFirstPage && dataSize != 0 && !activity.hasFilter) {
                activity.toast("找到" + dataSize + "条库存记录");
            }

            activity.plates.addAll(plateList);

        } else {
            activity.onErrorResult(stonePlatestockApiResult.errorMsg);
        }


        // These are reset on both branches, so the next request starts with no mode set.
        activity.isFirstPage = false;
        activity.isLoadingMore = false;
        activity.hasFilter = false;
        activity.isLoading = false;
        activity.listAdapter.notifyDataSetChanged();
    }
}
