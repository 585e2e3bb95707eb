/*
 * Routes a click on the list content screen to the activity's confirmDelete method and keeps only
 * the activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListContentSecondActionClickListener implements View.OnClickListener {

    final BlockInStoreListContentActivity owner;

    ListContentSecondActionClickListener(BlockInStoreListContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.confirmDelete();
    }
}
