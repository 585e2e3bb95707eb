/*
 * Routes a click on the list content screen to the activity's toggleFeeList method and keeps only
 * the activity reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListContentFourthActionClickListener implements View.OnClickListener {

    final BlockInStoreListContentActivity owner;

    ListContentFourthActionClickListener(BlockInStoreListContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleFeeList();
    }
}
