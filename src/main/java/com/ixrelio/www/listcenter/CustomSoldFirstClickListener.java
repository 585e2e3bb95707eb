/*
 * On click, hands control to the activity's openContactPicker; the listener keeps no state besides
 * its activity reference.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.View.OnClickListener;

class CustomSoldFirstClickListener implements OnClickListener {
    final CustomSoldActivity activity;

    CustomSoldFirstClickListener(CustomSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openContactPicker();
    }
}
