/*
 * Click handler that sends the detail activity back to its home screen through exitToHome, with no
 * checks on the clicked view.
 */
package com.ixrelio.www.push;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {


    final PlateOutStoreListNotifyDetailActivity activity;

    FirstActionClickListener(PlateOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitToHome();
    }
}
