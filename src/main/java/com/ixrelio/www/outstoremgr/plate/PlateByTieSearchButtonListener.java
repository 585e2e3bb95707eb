/*
 * Starts the activity's out-store step when the button is tapped.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateByTieSearchButtonListener implements View.OnClickListener {
    final PlateByTieSearchListActivity activity;
    PlateByTieSearchButtonListener(PlateByTieSearchListActivity a){
        this.activity=a;
    }
    @Override
    public void onClick(View v) {
        activity.outStore();
    }
}
