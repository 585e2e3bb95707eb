/*
 * Starts the block in-store activity from the block search screen. No extras are sent, and
 * startActivity is used, so no result comes back.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.instoremgr.block.BlockInStoreActivity;

class OpenInStoreClickListener implements View.OnClickListener {
    final BlockSearchActivity activity;

    OpenInStoreClickListener(BlockSearchActivity blockSearchActivity) {
        this.activity = blockSearchActivity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, BlockInStoreActivity.class));
    }
}
