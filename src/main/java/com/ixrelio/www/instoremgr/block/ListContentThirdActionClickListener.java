/*
 * Routes a click on the list content screen to the activity's togglePieceList method and keeps
 * only the activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListContentThirdActionClickListener implements View.OnClickListener {

    final BlockInStoreListContentActivity owner;

    ListContentThirdActionClickListener(BlockInStoreListContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.togglePieceList();
    }
}
