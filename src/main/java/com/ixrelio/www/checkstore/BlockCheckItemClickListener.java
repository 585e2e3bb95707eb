/*
 * Opens the detail screen for a tapped row of the block check list.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.AdapterView;

class BlockCheckItemClickListener implements AdapterView.OnItemClickListener {
    BlockCheckItemClickListener(BlockCheckListActivity blockchecklistactivity) {
        blockCheckListActivity = blockchecklistactivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // The adapter position is shifted down by one, so row 1 opens detail index 0 and row 0
        // passes -1.
        blockCheckListActivity.openDetail(position - 1);
    }

    final BlockCheckListActivity blockCheckListActivity;
}
