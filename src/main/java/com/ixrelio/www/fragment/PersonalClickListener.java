/*
 * Passes each click straight to PersonalFragment.openMessageCenter and keeps no state of its own.
 */
package com.ixrelio.www.fragment;

import android.view.View;

/**
 * Name：PersonalClickListener <br/>
 */
class PersonalClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    PersonalClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openMessageCenter();
    }

}
