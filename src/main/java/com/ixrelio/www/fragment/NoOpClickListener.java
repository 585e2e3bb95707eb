/*
 * Does nothing on click; a view given this listener takes taps without running any action.
 */
package com.ixrelio.www.fragment;

import android.view.View;

/**
 * Name：NoOpClickListener <br/>
 */
class NoOpClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    NoOpClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }

}
