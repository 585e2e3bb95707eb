/*
 * Click handler that toggles mDrawer in the activity's mDrawerLayout. It closes the drawer when
 * isDrawerOpen reports it open, otherwise opens it, and refreshes no data either way.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class InStoreDrawerToggleListener implements View.OnClickListener {

    final InStoreCountActivity activity;

    InStoreDrawerToggleListener(InStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        if(this.activity.mDrawerLayout.isDrawerOpen(this.activity.mDrawer)){
            this.activity.mDrawerLayout.closeDrawer(this.activity.mDrawer);
        }
        else {
            this.activity.mDrawerLayout.openDrawer(this.activity.mDrawer);
        }
    }
}
