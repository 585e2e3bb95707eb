/*
 * Routes a click on the edit screen to the edit activity's togglePieceList method and holds no
 * state besides the activity.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditFourthActionClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditFourthActionClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePieceList();
    }
}
