/*
 * Closes the PersonalFragment's qrPopup on click and changes nothing else.
 */
package com.ixrelio.www.fragment;

import android.view.View;

/**
 * Name：DismissClickListener <br/>
 */
class DismissClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    DismissClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.qrPopup.dismiss();
    }

}
