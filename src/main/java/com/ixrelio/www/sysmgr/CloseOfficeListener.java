/*
 * Click handler that finishes the office-editing activity without going through its submit method.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class CloseOfficeListener implements View.OnClickListener {
    final EditOfficActivity activity;

    CloseOfficeListener(EditOfficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
