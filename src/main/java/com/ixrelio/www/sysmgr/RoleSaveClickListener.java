/*
 * Forwards each click to activity.save(), keeping no state of its own.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class RoleSaveClickListener implements View.OnClickListener {

    final EditRoleActivity activity;

    RoleSaveClickListener(EditRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.save();
    }

}
