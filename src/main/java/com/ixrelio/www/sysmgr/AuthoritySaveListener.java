/*
 * Save button handler on the authority screen. It calls save(false) and then disables save and
 * cancel until another child click enables them.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class AuthoritySaveListener implements View.OnClickListener {
    final AuthorityActivity activity;

    AuthoritySaveListener(AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.save(false);
        activity.saveButton.setEnabled(false);
        activity.cancelButton.setEnabled(false);
    }
}
