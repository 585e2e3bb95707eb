/*
 * Merges a parsed page of in-store lists into the activity's list. Four flags, set on the activity
 * before the load, decide whether the page replaces or extends the list and which toast is shown:
 * firstPage, hasPendingLoad, loadingMore and hasLoadedOnce. On success the adapter is notified;
 * any other code goes to onErrorResult. Three of the flags are reset afterwards in both cases.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

import com.ixrelio.contentobj.StoneBlockInStoreMainList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class ListDataCallback extends ObjectResultHandler<StoneBlockInStoreMainList> {
    final BlockInstoreListActivity activity;

    ListDataCallback(BlockInstoreListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult<StoneBlockInStoreMainList> result) {
        // 5596791 is the server's success code
        if (result.errorCode == 5596791) {
            List<StoneBlockInStoreMainList> results = result.getDataList();
            int count = results.size();
            // A first page or a pending pull refresh replaces the list. Otherwise, as with load
            // more, the results are appended after the existing rows.
            if (activity.firstPage || activity.hasPendingLoad) {
                activity.blockInStoreList.clear();
            }
            activity.findViewById(R.id.progressId).setVisibility(View.GONE);
            // The refresh broadcast sets hasLoadedOnce, so reloads it triggers show no toast at
            // all.
            if (!activity.hasLoadedOnce) {
                // Load more shows an end-of-list toast when nothing came back, otherwise a toast
                // naming the count, for example 20 added lists.
                if (activity.loadingMore) {
                    if (count == 0) {
                        activity.toast("已经到最后，没有更多了");
                    } else {
                        activity.toast("加载了" + count + "张荒料入库单");
                    }
                }
                // A pull refresh reports either success or no match, depending on whether any rows
                // came back.
                if (activity.hasPendingLoad && count > 0) {
                    activity.toast("刷新成功");
                }
                if (activity.hasPendingLoad && count == 0) {
                    activity.toast("找不到符合条件的荒料入库单");
                }
                if (activity.firstPage && count == 0 && !activity.hasPendingLoad) {
                    activity.toast("找不到符合条件的荒料入库单");
                }
                if (activity.firstPage && count != 0 && !activity.hasPendingLoad) {
                    activity.toast("找到" + count + "张荒料入库单");
                }
            }
            activity.blockInStoreList.addAll(results);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.onErrorResult(result.errorMsg);
        }
        // This runs after both success and error, so the next load starts with these three flags
        // cleared; firstPage keeps its value.
        activity.hasPendingLoad = false;
        activity.hasLoadedOnce = false;
        activity.loadingMore = false;
    }
}
