/*
 * Opens the block process detail screen from the process list with a plain intent. The intent
 * carries no extras, so no selected item is passed from here.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.view.View;

class OpenDetailClickListener implements View.OnClickListener {
    final BlockProccessListActivity activity;

    OpenDetailClickListener(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, BlockProccessListDetaiActivity.class));
    }
}
