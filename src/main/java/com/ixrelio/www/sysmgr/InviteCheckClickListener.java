/*
 * Forwards each click straight to fragment.submit() and keeps no state of its own.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class InviteCheckClickListener implements View.OnClickListener {

    final MobileCheckWithInviteCodeFragment fragment;

    InviteCheckClickListener(MobileCheckWithInviteCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }
}
