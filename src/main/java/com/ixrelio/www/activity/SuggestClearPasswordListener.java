/*
 * Empties the password field when its clear button is clicked, leaving the account field
 * unchanged.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SuggestClearPasswordListener
        implements View.OnClickListener {

    final SuggestUserLoginActivity activity;

    SuggestClearPasswordListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.passwordInput.setText("");
    }
}
