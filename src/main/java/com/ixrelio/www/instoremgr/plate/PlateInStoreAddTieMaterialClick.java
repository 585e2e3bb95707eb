/*
 * Routes a click to openAddTieMaterial on the plate in-store activity; the only thing this
 * listener keeps is that activity reference.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreAddTieMaterialClick implements View.OnClickListener {
    private final PlateInStoreActivity activity;

    PlateInStoreAddTieMaterialClick(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddTieMaterial();
    }
}
