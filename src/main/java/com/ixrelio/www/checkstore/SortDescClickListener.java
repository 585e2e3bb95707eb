/*
 * A click opens the list activity's date picker with false; SortAscClickListener passes true.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class SortDescClickListener implements View.OnClickListener {

    SortDescClickListener(BlockCheckListActivity blockchecklistactivity) {
        blockCheckListActivity = blockchecklistactivity;
    }

    public void onClick(View view) {
        blockCheckListActivity.showDatePicker(false);
    }

    final BlockCheckListActivity blockCheckListActivity;
}
