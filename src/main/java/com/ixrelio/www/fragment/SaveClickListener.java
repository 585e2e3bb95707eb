/*
 * Passes each click straight to PersonalFragment.save and keeps no state besides the fragment
 * reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

/**
 * Name：SaveClickListener <br/>
 */
class SaveClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    SaveClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.save();
    }

}
