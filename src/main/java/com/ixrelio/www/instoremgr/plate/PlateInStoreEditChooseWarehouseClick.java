/*
 * Routes a click to chooseWarehouse on the edit activity, which handles warehouse selection; this
 * listener keeps only the activity reference.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditChooseWarehouseClick implements View.OnClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditChooseWarehouseClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseWarehouse();
    }
}
