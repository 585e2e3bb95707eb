/*
 * A click asks the block check activity to show its storehouse picker.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    SubmitClickListener(BlockCheckActivity blockcheckactivity) {
        blockCheckActivity = blockcheckactivity;
    }

    public void onClick(View view) {
        blockCheckActivity.showStorehousePicker();
    }

    final BlockCheckActivity blockCheckActivity;
}
