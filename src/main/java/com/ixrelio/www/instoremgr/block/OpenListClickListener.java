/*
 * Opens the in-store order list by starting BlockInstoreListActivity through an explicit intent.
 * The in-store activity is the context, and no extras or flags are added.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.Intent;
import android.view.View;

class OpenListClickListener implements View.OnClickListener {

    final BlockInStoreActivity owner;

    OpenListClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, BlockInstoreListActivity.class);
        owner.startActivity(intent);
    }
}
