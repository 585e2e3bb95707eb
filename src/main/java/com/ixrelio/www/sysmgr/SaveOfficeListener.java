/*
 * Click handler whose only action is calling the office-editing activity's submit method.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class SaveOfficeListener implements View.OnClickListener {
    final EditOfficActivity activity;

    SaveOfficeListener(EditOfficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
