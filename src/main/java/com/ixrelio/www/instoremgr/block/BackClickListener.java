/*
 * Treats a click as a back press by calling the in-store activity's onBackPressed method.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BlockInStoreActivity owner;

    BackClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
