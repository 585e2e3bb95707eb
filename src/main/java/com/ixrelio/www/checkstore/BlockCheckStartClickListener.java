/*
 * A click asks the block check list activity to start the block check activity via
 * startBlockCheckActivity.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class BlockCheckStartClickListener implements View.OnClickListener {

    BlockCheckStartClickListener(BlockCheckListActivity blockchecklistactivity) {
        blockCheckListActivity = blockchecklistactivity;
    }

    public void onClick(View view) {
        blockCheckListActivity.startBlockCheckActivity();
    }

    final BlockCheckListActivity blockCheckListActivity;
}
