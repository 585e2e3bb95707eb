/*
 * Routes a click to the in-store activity's togglePieceList method and keeps only the activity
 * reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class FourthActionClickListener implements View.OnClickListener {

    final BlockInStoreActivity owner;

    FourthActionClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.togglePieceList();
    }
}
