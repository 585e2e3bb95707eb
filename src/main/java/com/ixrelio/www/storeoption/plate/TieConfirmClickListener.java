/*
 * Click handler that asks the given PlateByTieDetailActivity to save its data by calling saveData
 * on it.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class TieConfirmClickListener implements View.OnClickListener {
    final PlateByTieDetailActivity activity;

    TieConfirmClickListener(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveData();
    }
}
