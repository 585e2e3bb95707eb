/*
 * Passes a click on to openNewBlockInStore on the list activity and holds no state.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListActionClickListener implements View.OnClickListener {
    final BlockInstoreListActivity activity;

    ListActionClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openNewBlockInStore();
    }
}
