/*
 * Treats a click on the edit screen as a back press by calling the edit activity's onBackPressed
 * method.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditBackClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditBackClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
