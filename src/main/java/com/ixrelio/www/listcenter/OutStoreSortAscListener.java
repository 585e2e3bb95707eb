/*
 * Click handler that calls showDatePicker(false) on OutStoreCountActivity;
 * OutStoreSortDescListener is the same but passes true.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class OutStoreSortAscListener implements View.OnClickListener {

    final OutStoreCountActivity activity;

    OutStoreSortAscListener(OutStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {

        this.activity.showDatePicker(false);
    }
}
