/*
 * Click handler that asks the office-editing activity to show its image-source dialog; it submits
 * nothing itself.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class ConfirmOfficeListener implements View.OnClickListener {
    final EditOfficActivity activity;

    ConfirmOfficeListener(EditOfficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImageSourceDialog();
    }
}
