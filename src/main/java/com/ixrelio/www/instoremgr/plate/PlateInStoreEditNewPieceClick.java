/*
 * Toggles the edit activity's fee list when the attached view is clicked, by calling
 * toggleFeeList.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditNewPieceClick implements View.OnClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditNewPieceClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFeeList();
    }
}
