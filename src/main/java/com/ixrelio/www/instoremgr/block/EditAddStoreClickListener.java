/*
 * On click, asks the edit activity to add a storehouse and hands it a new EditAddStoreCallback,
 * which reaches the activity through this listener's activity field.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditAddStoreClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditAddStoreClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addStore(new EditAddStoreCallback(this));
    }
}
