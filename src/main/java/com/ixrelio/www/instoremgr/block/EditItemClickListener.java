/*
 * Turns a tap on a list row into a call to the edit activity's openMaterielEditor with the row's
 * adapter position. The clicked view and the row id are not used.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;
import android.widget.AdapterView;

class EditItemClickListener implements AdapterView.OnItemClickListener {

    final BlockInStoreEditActivity activity;

    EditItemClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openMaterielEditor(position);
    }
}
