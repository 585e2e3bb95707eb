/*
 * Runs applyFilters on the list activity when clicked; no back navigation happens in this class.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListBackClickListener implements View.OnClickListener {
    final BlockInstoreListActivity activity;

    ListBackClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applyFilters();
    }
}
