/*
 * Reloads the block search list from the start. A blank search box clears the keyword, old rows
 * are dropped, and the query runs with the store code kept on the activity.
 */
package com.ixrelio.www.outstoremgr.block;

class SearchListReloadTask implements Runnable {
    final BlockSearchListActivity activity;

    SearchListReloadTask(BlockSearchListActivity blockSearchListActivity) {
        this.activity = blockSearchListActivity;
    }

    public void run() {
        if ("".equals(this.activity.searchInput.getText().toString().trim())) {
            this.activity.keyword = "";
        }
        this.activity.blockList.clear();
        // After the clear, size is always 0, so the range asked for is 0 to 20.
        int size = this.activity.blockList.size();
        this.activity.queryBlocks("", this.activity.keyword, this.activity.storeCode, "", "", "", size, size + 20);
    }
}
