/*
 * A click clears the list activity's filters by calling clearFilters.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListReloadClickListener implements View.OnClickListener {
    final BlockInstoreListActivity activity;

    ListReloadClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearFilters();
    }
}
