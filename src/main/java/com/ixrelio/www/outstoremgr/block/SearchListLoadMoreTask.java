/*
 * Requests the next page of blocks for the search list screen and computes the row range from how
 * many rows it already has. A blank search box resets the keyword first.
 */
package com.ixrelio.www.outstoremgr.block;

class SearchListLoadMoreTask implements Runnable {
    final BlockSearchListActivity activity;

    SearchListLoadMoreTask(BlockSearchListActivity blockSearchListActivity) {
        this.activity = blockSearchListActivity;
    }

    public void run() {
        if ("".equals(this.activity.searchInput.getText().toString().trim())) {
            this.activity.keyword = "";
        }
        int size = this.activity.blockList.size();
        // Unless this is the first selection, removed rows count too. For example, 20 rows shown
        // plus 3 removed asks for rows 24 to 43.
        if (!this.activity.isFirstSelect) {
            size += this.activity.removedCount;
        }
        this.activity.queryBlocks("", this.activity.keyword, this.activity.storeCode, "", "", "", size + 1, size + 20);
    }
}
