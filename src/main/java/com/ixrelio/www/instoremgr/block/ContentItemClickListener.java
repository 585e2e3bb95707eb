/*
 * Opens the material detail for the tapped row. The position is passed unchanged, with no header
 * offset, unlike ListItemClickListener.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;
import android.widget.AdapterView;

class ContentItemClickListener implements AdapterView.OnItemClickListener {
    final BlockInStoreListContentActivity activity;

    ContentItemClickListener(BlockInStoreListContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openMaterielDetail(position);
    }
}
