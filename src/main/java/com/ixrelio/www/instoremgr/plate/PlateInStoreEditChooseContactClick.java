/*
 * Lets a view open contact selection on the edit screen by calling chooseContact on
 * PlateInStoreEditActivity each time it is clicked.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditChooseContactClick implements View.OnClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditChooseContactClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseContact();
    }
}
