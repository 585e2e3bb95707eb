/*
 * Calls openEditInfo only when the title bar's alpha is above 0.1, so taps are ignored while the
 * bar is almost fully transparent.
 */
package com.ixrelio.www.fragment;

import android.view.View;

/**
 * Name：OverlayClickListener <br/>
 */
class OverlayClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    OverlayClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.titleBar.getAlpha() > 0.1f) {
            fragment.openEditInfo();
        }
    }

}
