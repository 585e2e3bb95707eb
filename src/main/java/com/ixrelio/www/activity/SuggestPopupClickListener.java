/*
 * Opens the registration screen through the login activity when the popup is clicked.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SuggestPopupClickListener
        implements View.OnClickListener {

    final SuggestUserLoginActivity activity;

    SuggestPopupClickListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.openRegister();
    }
}
