/*
 * Saves the current piece selection when tapped, without the lock check done by the confirm
 * listener.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateSelectByPieceSubmitListener implements View.OnClickListener {
    final PlateSelectByPieceActivity activity;
    PlateSelectByPieceSubmitListener(PlateSelectByPieceActivity a){
        this.activity=a;
    }

    @Override
    public void onClick(View v) {
        activity.saveSelection();
    }

}
