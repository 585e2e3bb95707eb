/*
 * Closes the list activity when clicked; nothing else is saved or changed here.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListFinishClickListener implements View.OnClickListener {
    final BlockInstoreListActivity activity;

    ListFinishClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
