/*
 * Passes each click straight to PersonalFragment.onSignInClick and keeps no state besides the
 * fragment reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

/**
 * Name：PersonalToggleClickListener <br/>
 */
class PersonalToggleClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    PersonalToggleClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSignInClick();
    }

}
