/*
 * Routes a click on the edit screen to the edit activity's chooseContact method and keeps only the
 * activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditChooseContactClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditChooseContactClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseContact();
    }
}
