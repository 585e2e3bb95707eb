/*
 * Closes the plate move activity when the view this listener is attached to is clicked.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class MoveFinishClickListener implements View.OnClickListener {

    final PlateMoveActivity activity;

    MoveFinishClickListener(PlateMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
