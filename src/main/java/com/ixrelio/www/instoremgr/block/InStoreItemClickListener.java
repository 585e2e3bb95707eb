/*
 * Turns a tap on a list row into a call to the in-store activity's openFeeEditor with the row
 * position. The view and id arguments are ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;
import android.widget.AdapterView;

class InStoreItemClickListener implements AdapterView.OnItemClickListener {

    final BlockInStoreActivity owner;

    InStoreItemClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        owner.openFeeEditor(position);
    }
}
