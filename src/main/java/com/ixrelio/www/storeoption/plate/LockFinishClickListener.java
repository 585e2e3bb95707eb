/*
 * Closes the plate lock activity when the view this listener is attached to is clicked.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class LockFinishClickListener implements View.OnClickListener {

    final PlateLockActivity activity;

    LockFinishClickListener(PlateLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
