/*
 * Confirm button handler on the authority screen that hands control to the activity's openAddRole
 * step.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class AuthorityConfirmListener implements View.OnClickListener {
    final AuthorityActivity activity;

    AuthorityConfirmListener(AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddRole();
    }
}
