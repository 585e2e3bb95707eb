/*
 * Routes a click on the attached view to performSearch on the block check activity it was built
 * with.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    ActionClickListener(BlockCheckActivity blockcheckactivity) {
        blockCheckActivity = blockcheckactivity;
    }

    public void onClick(View view) {
        blockCheckActivity.performSearch();
    }

    final BlockCheckActivity blockCheckActivity;
}
