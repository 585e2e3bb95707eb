/*
 * Click handler on the office maintenance screen that opens CreatOfficeActivity; the maintenance
 * screen stays open underneath because it is not finished.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class OfficeCreateClickListener implements View.OnClickListener {
    final OfficeMaintenceActivity activity;

    OfficeCreateClickListener(OfficeMaintenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatOfficeActivity.class);
        activity.startActivity(intent);
    }
}
