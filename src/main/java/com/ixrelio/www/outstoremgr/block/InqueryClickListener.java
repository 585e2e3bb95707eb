/*
 * Forwards any click on its view to the inquiry activity's showStorehouseChooser, without checking
 * which view was clicked.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class InqueryClickListener implements View.OnClickListener {
    final BlockChooseByInqueryActivity activity;

    InqueryClickListener(BlockChooseByInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showStorehouseChooser();
    }
}
