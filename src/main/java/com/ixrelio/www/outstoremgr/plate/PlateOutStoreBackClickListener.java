/*
 * Back button handler for the list screen: if the side drawer is open, a press only closes it.
 * Otherwise the activity finishes.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreBackClickListener implements View.OnClickListener {
    final PlateOutStoreListActivity activity;

    PlateOutStoreBackClickListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (this.activity.mDrawerLayout.isDrawerOpen(this.activity.mDrawer)) {
            this.activity.mDrawerLayout.closeDrawer(this.activity.mDrawer);
        } else {
            this.activity.finish();
        }
    }
}
