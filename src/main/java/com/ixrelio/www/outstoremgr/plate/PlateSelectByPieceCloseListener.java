/*
 * Closes the piece-selection screen without saving.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateSelectByPieceCloseListener implements View.OnClickListener {
    final PlateSelectByPieceActivity activity;
    PlateSelectByPieceCloseListener(PlateSelectByPieceActivity a){
        this.activity=a;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
