/*
 * Routes a click on the edit screen to the edit activity's openAddMateriel method and keeps only
 * the activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditToggleClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditToggleClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddMateriel();
    }
}
