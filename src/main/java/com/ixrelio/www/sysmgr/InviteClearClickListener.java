/*
 * Clears the phone field on click; setText fires the field's TextWatchers, so they recompute
 * button states from the empty text.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class InviteClearClickListener implements View.OnClickListener {

    final MobileCheckWithInviteCodeFragment fragment;

    InviteClearClickListener(MobileCheckWithInviteCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.phoneEdit.setText("");
    }
}
