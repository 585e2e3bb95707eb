/*
 * Empties the account field when its clear button is clicked, leaving the password field
 * unchanged.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SuggestClearAccountListener
        implements View.OnClickListener {

    final SuggestUserLoginActivity activity;

    SuggestClearAccountListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.accountInput.setText("");
    }
}
