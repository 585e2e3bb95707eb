/*
 * On click, starts the edit activity's add-store flow with a callback that reaches the activity
 * through this listener's package-visible activity field.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditAddStoreClick implements View.OnClickListener {
    final PlateInStoreEditActivity activity;

    PlateInStoreEditAddStoreClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addStore(new PlateInStoreEditAddStoreCallback(this));
    }
}
