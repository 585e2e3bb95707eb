/*
 * Routes a click to the in-store activity's openMultiMaterielPicker method and keeps only the
 * activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {

    final BlockInStoreActivity owner;

    SecondActionClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openMultiMaterielPicker();
    }
}
