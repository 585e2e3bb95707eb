/*
 * Confirm button handler for the fully booked dialog shown by TieMoveClickListener; it reaches the
 * activity through that owner and opens the move screen.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class TieAllLockConfirmListener implements View.OnClickListener {
    final TieMoveClickListener owner;

    TieAllLockConfirmListener(TieMoveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.openMoveActivity();
    }
}
