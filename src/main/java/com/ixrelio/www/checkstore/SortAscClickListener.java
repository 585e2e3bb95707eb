/*
 * A click opens the list activity's date picker with true; SortDescClickListener passes false.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class SortAscClickListener implements View.OnClickListener {

    SortAscClickListener(BlockCheckListActivity blockchecklistactivity) {
        blockCheckListActivity = blockchecklistactivity;
    }

    public void onClick(View view) {
        blockCheckListActivity.showDatePicker(true);
    }

    final BlockCheckListActivity blockCheckListActivity;
}
