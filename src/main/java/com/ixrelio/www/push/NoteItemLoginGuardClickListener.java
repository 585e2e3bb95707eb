/*
 * Popup action that closes the popup and then, only if verification passes, sends a praise when
 * hasUserPraised is true and a favor otherwise.
 */
package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrelio.www.utils.VerifyUtils;

class NoteItemLoginGuardClickListener implements OnClickListener {
    final SupplyAndDemmandNoteItemActivity activity;

    NoteItemLoginGuardClickListener(SupplyAndDemmandNoteItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Dismissed before the check, so the popup closes even when verification fails.
        activity.popupWindow.dismiss();
        if (VerifyUtils.checkVerifyList(VerifyUtils.getAllVerifyList(), activity)) {
            if (activity.hasUserPraised()) {
                activity.sendPraise();
            } else {
                activity.sendFavor();
            }
        }

    }
}
