/*
 * Routes a click on the list content screen to the activity's editList method and keeps only the
 * activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListContentActionClickListener implements View.OnClickListener {

    final BlockInStoreListContentActivity owner;

    ListContentActionClickListener(BlockInStoreListContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.editList();
    }
}
