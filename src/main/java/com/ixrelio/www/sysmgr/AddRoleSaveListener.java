/*
 * Save button handler for the add-role screen; the click opens the authority page through the
 * activity rather than saving directly.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class AddRoleSaveListener implements View.OnClickListener {
    final AddRoleActivity activity;

    AddRoleSaveListener(AddRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAuthorityPage();
    }
}
