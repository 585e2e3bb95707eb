/*
 * Click handler that closes mDrawer in the activity's mDrawerLayout and then calls
 * applyDateFilter, on each click.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class OutStoreDrawerCloseListener implements View.OnClickListener {

    final OutStoreCountActivity activity;

    OutStoreDrawerCloseListener(OutStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        this.activity.mDrawerLayout.closeDrawer(this.activity.mDrawer);
        this.activity.applyDateFilter();
    }
}
