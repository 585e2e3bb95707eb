/*
 * Routes a click on the edit screen to the edit activity's toggleFeeList method and keeps only the
 * activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditFirstActionClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditFirstActionClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFeeList();
    }
}
