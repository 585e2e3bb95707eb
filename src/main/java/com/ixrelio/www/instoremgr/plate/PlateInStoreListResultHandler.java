/*
 * Applies a parsed list result to PlateInStoreListActivity. Depending on the refresh flags, it
 * replaces or extends plateInStoreList, shows a toast that fits the load type and row count, and
 * then resets the flags.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

import com.ixrelio.contentobj.StonePlateInStoreMainList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class PlateInStoreListResultHandler extends ObjectResultHandler<StonePlateInStoreMainList> {
    private final PlateInStoreListActivity activity;

    PlateInStoreListResultHandler(PlateInStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult<StonePlateInStoreMainList> result) {
        // Only this errorCode value is treated as success; any other code goes to onErrorResult
        // with the message.
        if (result.errorCode == 5596791) {
            List<StonePlateInStoreMainList> data = result.getDataList();
            int count = data.size();
            // After a pull-down, refreshOnResume and hasMore are true, so the old rows are cleared
            // and the new ones replace them.
            if (activity.refreshOnResume || activity.hasMore) {
                activity.plateInStoreList.clear();
            }
            activity.findViewById(R.id.id_top_title_rl).setVisibility(View.GONE);
            // No toasts are shown while isRefreshing is set, but the data is still applied below.
            if (!activity.isRefreshing) {
                if (activity.hasMore && count > 0) {
                    activity.toast("刷新成功");
                }
                if (activity.hasMore && count == 0) {
                    activity.toast("找不到符合条件的大板入库单");
                }
                // With appendMode set, a reply of 8 rows gives a toast counting 8, and an empty
                // reply reports the end of the list.
                if (activity.appendMode) {
                    if (count == 0) {
                        activity.toast("已经到最后，没有更多了");
                    } else {
                        activity.toast("加载了" + count + "张大板入库单");
                    }
                }
                if (activity.refreshOnResume && count == 0 && !activity.hasMore) {
                    activity.toast("找不到符合条件的大板入库单");
                }
                if (activity.refreshOnResume && count != 0 && !activity.hasMore) {
                    activity.toast("找到" + count + "张大板入库单");
                }
            }
            activity.plateInStoreList.addAll(data);
            activity.listAdapter.notifyDataSetChanged();
        } else {
            activity.onErrorResult(result.errorMsg);
        }
        // These resets run on success and error alike, so every load starts from cleared flags
        // unless the refresh listener sets them again.
        activity.isRefreshing = false;
        activity.appendMode = false;
        activity.hasMore = false;
    }
}
