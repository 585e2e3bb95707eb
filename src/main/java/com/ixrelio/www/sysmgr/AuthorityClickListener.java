/*
 * Passes a click on the view it is attached to straight to the authority activity's save handler.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class AuthorityClickListener implements View.OnClickListener {
    private final AuthorityActivity activity;

    AuthorityClickListener(final AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSaveClicked();
    }
}
