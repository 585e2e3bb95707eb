/*
 * Routes a click on the edit screen to the edit activity's addContact method and keeps only the
 * activity given at construction.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditAddContactClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditAddContactClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addContact();
    }
}
