/*
 * Routes a click to the in-store activity's openAddMateriel method and keeps only the activity
 * reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {

    final BlockInStoreActivity owner;

    FirstActionClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openAddMateriel();
    }
}
