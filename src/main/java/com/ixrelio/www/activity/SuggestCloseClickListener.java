/*
 * Finishes the login screen when its close button is clicked, without any login attempt.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SuggestCloseClickListener
        implements View.OnClickListener {

    final SuggestUserLoginActivity activity;

    SuggestCloseClickListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
