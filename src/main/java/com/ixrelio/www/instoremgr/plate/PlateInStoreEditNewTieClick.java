/*
 * Toggles the edit activity's piece list when the attached view is clicked, by calling
 * togglePieceList.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditNewTieClick implements View.OnClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditNewTieClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePieceList();
    }
}
