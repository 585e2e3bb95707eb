/*
 * Passes a click on to chooseContact on the list activity and holds no state of its own.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListContactClickListener implements View.OnClickListener {
    final BlockInstoreListActivity activity;

    ListContactClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseContact();
    }
}
