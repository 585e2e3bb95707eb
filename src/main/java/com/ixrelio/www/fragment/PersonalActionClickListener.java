/*
 * Passes every click to PersonalFragment.openEditInfo, without the title-bar alpha check that
 * OverlayClickListener applies.
 */
package com.ixrelio.www.fragment;

import android.view.View;

/**
 * Name：PersonalActionClickListener <br/>
 */
class PersonalActionClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    PersonalActionClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openEditInfo();
    }

}
