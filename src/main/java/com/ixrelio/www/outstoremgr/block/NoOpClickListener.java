/*
 * Click listener whose handler does nothing, so a click on its view has no effect.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final BlockSearchActivity activity;

    NoOpClickListener(BlockSearchActivity blockSearchActivity) {
        this.activity = blockSearchActivity;
    }

    public void onClick(View view) {
    }
}
