/*
 * Opens the in-store order list by starting BlockInstoreListActivity.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.Intent;
import android.view.View;

class EditOpenListClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditOpenListClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The edit activity serves as the Context for the explicit intent, and no extras or flags
        // are added.
        Intent intent = new Intent(activity, BlockInstoreListActivity.class);
        activity.startActivity(intent);
    }
}
