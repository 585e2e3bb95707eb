/*
 * Forwards a click to the plate list activity's chooseStorehouse method.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class PlateActionClickListener implements View.OnClickListener {

    final PlateListActivity activity;

    PlateActionClickListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseStorehouse();
    }
}
