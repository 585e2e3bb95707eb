/*
 * Click listener that hands every tap straight to the in-store activity's openAddPiece method and
 * keeps no state of its own.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreAddPieceClick implements View.OnClickListener {
    private final PlateInStoreActivity activity;

    PlateInStoreAddPieceClick(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddPiece();
    }
}
