/*
 * Runs on the UI thread after a successful parse. It replaces the displayed supplies and supplyIds
 * with the parse thread's pendingSupplies and supplyImages, shows the empty view only when nothing
 * is listed, and ends the pull-to-refresh.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.R;

class SupplyNotesUpdateTask implements Runnable {

  final SupplyNotesParseThread task;
  final int itemCount;

  SupplyNotesUpdateTask(SupplyNotesParseThread task, int itemCount) {
    this.task = task;
    this.itemCount = itemCount;
  }

  @Override
  public void run() {
    task.activity.supplies.clear();
    task.activity.supplyIds.clear();
    task.activity.supplyIds.addAll(task.activity.supplyImages);
    task.activity.supplies.addAll(task.activity.pendingSupplies);
    task.activity.emptyView.setVisibility(task.activity.supplies.size() == 0 ? View.VISIBLE
        : View.GONE);
    task.activity.noteAdapter.notifyDataSetChanged();
    task.activity.refreshList.onRefreshComplete();
    // While isInitialized is still set, the loading indicator stays visible and no toast is shown.
    if (task.activity.isInitialized)
      return;
    task.activity.findViewById(R.id.iv_loading).setVisibility(View.GONE);
    // itemCount counts only this page, so a load-more that returns 0 entries tells the user there
    // is nothing more.
    if (task.activity.isLoadingMore && itemCount == 0) {
      task.activity.toast("已经到最后，没有更多了!");
    } else if (task.activity.isLoadingMore && itemCount > 0) {
      task.activity.toast("加载成功!");
    }
  }
}
