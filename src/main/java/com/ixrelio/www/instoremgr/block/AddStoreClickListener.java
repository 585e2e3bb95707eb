/*
 * On click, asks the in-store activity to add a storehouse and passes it a new AddStoreCallback
 * that reaches the activity back through this listener's owner field.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddStoreClickListener implements View.OnClickListener {

    final BlockInStoreActivity owner;

    AddStoreClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.addStore(new AddStoreCallback(this));
    }
}
