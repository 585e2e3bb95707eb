/*
 * Forwards a click to the plate list activity's chooseMaterial method.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class PlateSubmitClickListener implements View.OnClickListener {

    final PlateListActivity activity;

    PlateSubmitClickListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.chooseMaterial();
    }
}
