package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditOptionClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditOptionClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Routes a click to the edit activity's openAddMultiMateriel method.
        activity.openAddMultiMateriel();
    }
}
