/*
 * Routes a click to the in-store activity's chooseContact method and holds no state besides the
 * activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ChooseContactClickListener implements View.OnClickListener {

    final BlockInStoreActivity owner;

    ChooseContactClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.chooseContact();
    }
}
