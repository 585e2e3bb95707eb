/*
 * Click handler that finishes the OfficeMaintenceActivity it holds, closing that screen and
 * returning to whatever launched it.
 */
package com.ixrelio.www.activity;

import android.view.View;

class OfficeCloseListener implements View.OnClickListener {
    final OfficeMaintenceActivity activity;

    OfficeCloseListener(OfficeMaintenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
