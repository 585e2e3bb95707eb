package com.ixrelio.www.sysmgr;

import android.view.View;

import com.ixrelio.contentobj.StoneRole;

/**
 * Deletes the role bound when the confirm dialog was built.
 */
class RoleViewClickListener implements View.OnClickListener {
    final RoleActivity activity;
    final StoneRole role;

    RoleViewClickListener(RoleActivity activity, StoneRole role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        activity.deleteRole(role);
    }
}
