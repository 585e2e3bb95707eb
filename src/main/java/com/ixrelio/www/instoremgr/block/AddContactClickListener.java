/*
 * Routes a click to the in-store activity's addContact method and keeps only the activity
 * reference it was built with.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddContactClickListener implements View.OnClickListener {

    final BlockInStoreActivity owner;

    AddContactClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.addContact();
    }
}
