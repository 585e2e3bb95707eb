/*
 * Cancel button handler on the authority screen. It asks the activity to cancel, then disables
 * cancel and save until a child click in the list enables them again.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class AuthorityCancelListener implements View.OnClickListener {
    final AuthorityActivity activity;

    AuthorityCancelListener(AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancel();
        activity.cancelButton.setEnabled(false);
        activity.saveButton.setEnabled(false);
    }
}
