package com.ixrelio.www.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixrelio.www.R;

/**
 * Password input watcher: shows the clear button only while the password field holds text.
 */
class SuggestPasswordWatcher implements TextWatcher {

    final SuggestUserLoginActivity activity;

    SuggestPasswordWatcher(SuggestUserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the button's space, as the account watcher does.
        activity.findViewById(R.id.clear_password).setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
