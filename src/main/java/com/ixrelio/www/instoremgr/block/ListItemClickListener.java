package com.ixrelio.www.instoremgr.block;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row click handler that opens the detail screen for a tapped list record.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final BlockInstoreListActivity activity;

    ListItemClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the pull-to-refresh list puts a header row in front of the items
        activity.openBlockInStoreDetail(position - 1);
    }
}
