/*
 * On click, hands control to the activity's openMaterialPicker; the listener keeps no state
 * besides its activity reference.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.View.OnClickListener;

class CustomSoldSecondClickListener implements OnClickListener {
    final CustomSoldActivity activity;

    CustomSoldSecondClickListener(CustomSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openMaterialPicker();
    }
}
