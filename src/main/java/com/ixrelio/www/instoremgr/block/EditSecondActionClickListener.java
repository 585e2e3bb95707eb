/*
 * Routes a click on the edit screen to the edit activity's saveOrder method and keeps only the
 * activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditSecondActionClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditSecondActionClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveOrder();
    }
}
