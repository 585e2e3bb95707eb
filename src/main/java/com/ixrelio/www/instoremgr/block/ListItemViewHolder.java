/*
 * Caches the six row views that BlockInStoreListAdapter fills. The adapter keeps one holder in
 * each row's tag so recycled rows skip the view lookups.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;
import android.widget.TextView;

class ListItemViewHolder {
    TextView idView;
    TextView typeView;
    TextView timeView;
    TextView storeView;
    TextView countView;
    View statusView;
    final BlockInstoreListActivity activity;

    ListItemViewHolder(BlockInstoreListActivity activity) {
        this.activity = activity;
    }
}
