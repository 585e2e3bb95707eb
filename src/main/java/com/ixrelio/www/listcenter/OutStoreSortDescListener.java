/*
 * Click handler that calls showDatePicker(true) on OutStoreCountActivity; OutStoreSortAscListener
 * is the same but passes false.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class OutStoreSortDescListener implements View.OnClickListener {

    final OutStoreCountActivity activity;

    OutStoreSortDescListener(OutStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {

        this.activity.showDatePicker(true);
    }
}
