/*
 * Toggles the in-store activity's piece list on click by calling togglePieceList on
 * PlateInStoreActivity.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreNewTieClick implements View.OnClickListener {
    private final PlateInStoreActivity activity;

    PlateInStoreNewTieClick(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePieceList();
    }
}
