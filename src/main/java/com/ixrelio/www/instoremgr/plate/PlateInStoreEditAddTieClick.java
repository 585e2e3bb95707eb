/*
 * Click listener that hands every tap straight to addTieMateriel on PlateInStoreEditActivity and
 * keeps no other state.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditAddTieClick implements View.OnClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditAddTieClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addTieMateriel();
    }
}
