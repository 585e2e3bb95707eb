/*
 * Starts the QQ login flow on the login screen when the third-party button is clicked.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SuggestThirdPartyClickListener
        implements View.OnClickListener {

    final SuggestUserLoginActivity activity;

    SuggestThirdPartyClickListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.loginWithQQ();
    }
}
