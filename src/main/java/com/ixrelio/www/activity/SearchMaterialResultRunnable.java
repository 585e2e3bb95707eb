/*
 * Updates the search screen once a result set is in place. It picks a toast from the mode flags
 * and the new row count, refreshes the list, hides the spinner and ends the pull.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.www.R;

class SearchMaterialResultRunnable
        implements Runnable {

    final int count;

    final SearchMaterialActivity activity;

    SearchMaterialResultRunnable(SearchMaterialActivity activity, int count) {

        this.activity = activity;

        this.count = count;
    }

    @Override
    public void run() {

        // For example, a count of 0 during a new search shows the not-found toast, while a count
        // of 0 on a page load shows the end-of-list toast.
        if (activity.refreshing && count == 0) {
            activity.toast("找不到相关记录！");
        }

        if (activity.refreshing && count > 0) {
            activity.toast("找到" + count + "条记录");
        }

        if (activity.pageEnded && count > 0) {
            activity.toast("加载了" + count + "条记录");
        }

        if (activity.pageEnded && count == 0) {
            activity.toast("已经到最后，没有更多了！");
        }

        activity.resultAdapter.notifyDataSetChanged();

        activity.progressWheel.stopSpinning();

        activity.progressWheel.setVisibility(View.GONE);

        // Visibility depends on the size of all results, not on count, so an empty page keeps the
        // earlier rows shown.
        activity.resultListView.setVisibility(activity.results.size() > 0 ? View.VISIBLE : View.INVISIBLE);

        activity.pullRefreshList.setVisibility(activity.results.size() > 0 ? View.VISIBLE : View.INVISIBLE);

        activity.emptyView.setBackgroundResource(
                activity.results.size() > 0 ? R.drawable.bg_stone_search_result_empty : R.drawable.bg_stone_search_result_empty_2);

        activity.pullRefreshList.onRefreshComplete();

        activity.pageEnded = false;
    }
}
