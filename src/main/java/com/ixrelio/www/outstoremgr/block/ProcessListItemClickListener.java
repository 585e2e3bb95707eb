/*
 * Opens the detail for a tapped row of the process list.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;

class ProcessListItemClickListener implements AdapterView.OnItemClickListener {
    final BlockProccessListActivity activity;

    ProcessListItemClickListener(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Shifts the list position down by one, so position 1 opens item 0 of the activity's data.
        this.activity.openProcessDetail(position - 1);
    }
}
