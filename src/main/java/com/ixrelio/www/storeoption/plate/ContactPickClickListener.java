/*
 * Forwards a click on the bound view to the plate list activity's chooseContact method.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class ContactPickClickListener implements View.OnClickListener {

    final PlateListActivity activity;

    ContactPickClickListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseContact();
    }
}
