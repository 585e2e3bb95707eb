/*
 * Confirm button handler for the partly booked dialog shown by TieMoveClickListener; through that
 * owner it opens the activity's move screen.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class TiePartLockConfirmListener implements View.OnClickListener {
    final TieMoveClickListener owner;

    TiePartLockConfirmListener(TieMoveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.openMoveActivity();
    }
}
