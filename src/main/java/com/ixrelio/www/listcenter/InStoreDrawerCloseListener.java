/*
 * Click handler that closes mDrawer in the activity's mDrawerLayout and then calls
 * updateDateRange, on each click.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class InStoreDrawerCloseListener implements View.OnClickListener {

    final InStoreCountActivity activity;

    InStoreDrawerCloseListener(InStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        this.activity.mDrawerLayout.closeDrawer(this.activity.mDrawer);
        this.activity.updateDateRange();
    }
}
