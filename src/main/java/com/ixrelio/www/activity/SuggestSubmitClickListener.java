/*
 * Runs the login activity's login routine when the submit button is clicked.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SuggestSubmitClickListener
        implements View.OnClickListener {

    final SuggestUserLoginActivity activity;

    SuggestSubmitClickListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.doLogin();
    }
}
