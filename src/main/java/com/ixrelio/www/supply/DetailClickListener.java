/*
 * Opens the detail view for the item. It looks up the item's current index with indexOf at click
 * time instead of storing a position.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.plate.PublishInfo;

class DetailClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;
    final PublishInfo item;

    DetailClickListener(SupplyInfoFragment fragment, PublishInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    public void onClick(View v) {
        // indexOf returns -1 if the item is no longer in supplies.
        this.fragment.openNoteDetail(this.fragment.supplies.indexOf(this.item));
    }
}
