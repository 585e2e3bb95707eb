/*
 * A click runs search on the block check list activity; nothing is cleared in this class.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    ClearClickListener(BlockCheckListActivity blockchecklistactivity) {
        blockCheckListActivity = blockchecklistactivity;
    }

    public void onClick(View view) {
        blockCheckListActivity.search();
    }

    final BlockCheckListActivity blockCheckListActivity;
}
