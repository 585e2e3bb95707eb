/*
 * On click, shows the progress view and asks the server to delete the in-store order with
 * blockInStore's list id, passing false as the flag. ListContentLoadCallback later hides the
 * progress view and reports the result.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

import com.ixrelio.www.api.ServerApi;

class ListContentLoadClickListener implements View.OnClickListener {

    final BlockInStoreListContentActivity owner;

    ListContentLoadClickListener(BlockInStoreListContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showProgressView();
        ServerApi.getInstance().deleteInboundOrder(owner.blockInStore.getInStoreListId(), false, new ListContentLoadCallback(this, owner));
    }
}
