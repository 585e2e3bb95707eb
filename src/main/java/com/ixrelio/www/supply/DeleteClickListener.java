/*
 * Click handler that asks ServerApi to delete the entry with the item's publish id, passing the
 * fragment's type. DeleteResponseListener then handles the reply.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.plate.PublishInfo;

class DeleteClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;
    final PublishInfo item;
    /**
     * This is the row index captured when the listener was built. DeleteResponseListener removes
     * this index, so it must still match the item when the reply arrives.
     */
    final int position;

    DeleteClickListener(SupplyInfoFragment fragment, PublishInfo item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    public void onClick(View v) {
        ServerApi.getInstance().deleteSupplyOrPurchaseById(this.fragment.type, this.item.getPublishId(), new DeleteResponseListener(this));
    }
}
