/*
 * Sends the tapped row's position to editFee. It implements OnItemClickListener, so it fires on
 * taps, not on selection changes.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;
import android.widget.AdapterView;

class ContentItemSelectListener implements AdapterView.OnItemClickListener {
    final BlockInStoreListContentActivity activity;

    ContentItemSelectListener(BlockInStoreListContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.editFee(position);
    }
}
