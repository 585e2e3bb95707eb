/*
 * Click handler that first checks VerifyUtils.checkVerify for the fragment's activity. Only if
 * that passes does it call FavorHelper.addFavorChecked for the item's publish id, with
 * ContactResultCallback handling the result.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.plate.PublishInfo;
import com.ixrelio.www.utils.FavorHelper;
import com.ixrelio.www.utils.VerifyUtils;

class ContactClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;
    final PublishInfo item;

    ContactClickListener(SupplyInfoFragment fragment, PublishInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    public void onClick(View v) {
        if (VerifyUtils.checkVerify(this.fragment.getActivity())) {
            // A fragment type of 0 maps to the "Supply" category, and every other type value maps
            // to "Purchase".
            FavorHelper.addFavorChecked(this.fragment.type == 0 ? "Supply" : "Purchase", this.item.getPublishId(), this.fragment.favorView, new ContactResultCallback(this));
        }
    }
}
