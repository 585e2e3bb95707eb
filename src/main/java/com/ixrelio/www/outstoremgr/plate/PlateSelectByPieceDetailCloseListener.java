/*
 * Closes the piece detail screen when tapped.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateSelectByPieceDetailCloseListener implements View.OnClickListener {
    final PlateSelectByPieceDetailActivity activity;
    PlateSelectByPieceDetailCloseListener(PlateSelectByPieceDetailActivity a){
        this.activity=a;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
