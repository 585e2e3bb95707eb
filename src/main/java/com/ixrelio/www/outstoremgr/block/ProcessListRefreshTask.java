/*
 * Applies a page of parsed process rows to the list screen and then resets its loading flags. It
 * holds the parse thread only to reach that thread's activity.
 */
package com.ixrelio.www.outstoremgr.block;

import java.util.List;

class ProcessListRefreshTask implements Runnable {
    final List items;
    final BlockProcessListParseThread holder;

    ProcessListRefreshTask(BlockProcessListParseThread parseThread, List list) {
        this.holder = parseThread;
        this.items = list;
    }

    public void run() {
        // When filtering, the existing rows are dropped so the page replaces them; otherwise the
        // page is appended.
        if (this.holder.activity.isFiltering) {
            this.holder.activity.processList.clear();
        }
        this.holder.activity.processList.addAll(this.items);
        this.holder.activity.listAdapter.notifyDataSetChanged();
        int size = this.items.size();
        // Toasts need isSearching. A filtered refresh says it refreshed, and a load-more with 5
        // rows reports 5, while 0 rows says there are no more.
        if (this.holder.activity.isSearching) {
            if (this.holder.activity.isFiltering) {
                this.holder.activity.toast("刷新成功");
            }
            if (this.holder.activity.isLoading) {
                if (size == 0) {
                    this.holder.activity.toast("没有更多了");
                } else {
                    this.holder.activity.toast("新加载了" + size + "张加工单");
                }
            }
        }
        // All three flags are cleared on every run, so the next pull starts clean.
        this.holder.activity.isSearching = false;
        this.holder.activity.isFiltering = false;
        this.holder.activity.isLoading = false;
    }
}
