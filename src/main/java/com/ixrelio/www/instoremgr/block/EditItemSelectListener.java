/*
 * Handles row clicks, not selection changes, by calling the edit activity's openFeeEditor with the
 * clicked position. The parent, view and id arguments are ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;
import android.widget.AdapterView;

class EditItemSelectListener implements AdapterView.OnItemClickListener {

    final BlockInStoreEditActivity activity;

    EditItemSelectListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openFeeEditor(position);
    }
}
