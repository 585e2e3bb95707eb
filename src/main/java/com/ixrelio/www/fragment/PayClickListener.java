/*
 * Reloads the PayFragment by calling its refreshData on each click; the listener keeps no state.
 */
package com.ixrelio.www.fragment;

import android.view.View;

/**
 * Name：PayClickListener <br/>
 */
class PayClickListener implements View.OnClickListener {

    final PayFragment fragment;

    PayClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshData();
    }

}
