/*
 * Forwards a click on the plate list detail screen to the activity's openTieList method, doing
 * nothing else.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener {

    final PlateListDetailActivity activity;

    DetailActionClickListener(PlateListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openTieList();
    }
}
