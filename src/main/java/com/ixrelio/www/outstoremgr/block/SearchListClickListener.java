/*
 * Delegates a click on the block search list screen to its saveSelectedAndFinish method; no other
 * work happens here.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class SearchListClickListener implements View.OnClickListener {
    final BlockSearchListActivity activity;

    SearchListClickListener(BlockSearchListActivity blockSearchListActivity) {
        this.activity = blockSearchListActivity;
    }

    public void onClick(View view) {
        this.activity.saveSelectedAndFinish();
    }
}
