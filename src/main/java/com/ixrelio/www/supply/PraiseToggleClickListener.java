/*
 * Toggles the current user's praise on the item at position. It closes the praise popup and checks
 * the item's list in praiseMap. It calls cancelPraise if the user has already praised, and
 * sendPraise otherwise.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.plate.PublishInfo;

import java.util.ArrayList;

class PraiseToggleClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;
    final int position;

    PraiseToggleClickListener(SupplyInfoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public void onClick(View v) {
        PublishInfo item = this.fragment.supplies.get(this.position);
        this.fragment.praisePopup.dismiss();
        if (this.fragment.hasUserPraised((ArrayList) this.fragment.praiseMap.get(item.getPraiseKey()))) {
            // A type of 0 sends "SUPPLY" and any other type sends "PURCHASE". The current user's
            // code is passed as the one praising.
            this.fragment.cancelPraise(item.getPraiseKey(), this.fragment.type == 0 ? "SUPPLY" : "PURCHASE", this.fragment.currentUser.getUserCode());
        } else {
            this.fragment.sendPraise(item.getPraiseKey(), this.fragment.type == 0 ? "SUPPLY" : "PURCHASE", this.fragment.currentUser.getUserCode());
        }
    }
}
