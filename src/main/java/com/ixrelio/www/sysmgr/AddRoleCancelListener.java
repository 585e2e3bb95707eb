/*
 * Cancel button handler that finishes the add-role activity and does nothing else.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class AddRoleCancelListener implements View.OnClickListener {
    final AddRoleActivity activity;

    AddRoleCancelListener(AddRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
