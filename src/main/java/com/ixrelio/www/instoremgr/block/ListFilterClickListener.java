/*
 * On a click, opens the storehouse picker on the list activity and keeps no state.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListFilterClickListener implements View.OnClickListener {
    final BlockInstoreListActivity activity;

    ListFilterClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStorehousePicker();
    }
}
