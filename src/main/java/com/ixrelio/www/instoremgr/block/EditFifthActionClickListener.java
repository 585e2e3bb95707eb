/*
 * Routes a click on the edit screen to the edit activity's chooseStore method and keeps only the
 * activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditFifthActionClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditFifthActionClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseStore();
    }
}
