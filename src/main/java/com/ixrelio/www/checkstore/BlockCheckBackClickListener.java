/*
 * Closes the block check activity on click and applies a custom pair of enter and exit animations.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class BlockCheckBackClickListener implements View.OnClickListener {

    final BlockCheckActivity blockCheckActivity;

    BlockCheckBackClickListener(BlockCheckActivity barckcheckactivity) {
        blockCheckActivity = barckcheckactivity;
    }

    @Override
    public void onClick(View view) {
        blockCheckActivity.finish();
        // overridePendingTransition has to follow finish to affect this closing transition.
        blockCheckActivity.overridePendingTransition(2131034165, 2131034168);
    }
}
