/*
 * Routes a click to addPieceMateriel on PlateInStoreEditActivity; the only thing this listener
 * keeps is that activity reference.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditAddPieceClick implements View.OnClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditAddPieceClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addPieceMateriel();
    }
}
