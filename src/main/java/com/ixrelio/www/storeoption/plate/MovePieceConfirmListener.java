/*
 * Serves as the confirm action of the reservation warning dialog: it reaches the detail activity
 * through the click listener that created it and opens the plate move screen.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class MovePieceConfirmListener implements View.OnClickListener {
    final MovePieceClickListener cl;

    MovePieceConfirmListener(MovePieceClickListener cl) {
        this.cl = cl;
    }

    @Override
    public void onClick(View v) {
        cl.activity.openPlateMove();
    }
}
