/*
 * Toggles the activity's drawer: if it is open, the drawer is closed; otherwise the soft keyboard
 * is hidden and the drawer is opened.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

import com.ixrelio.www.api.AppSettings;

class DrawerToggleClickListener implements View.OnClickListener {
    final BlockInstoreListActivity activity;

    DrawerToggleClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mDrawerLayout.isDrawerOpen(activity.mDrawer)) {
            activity.mDrawerLayout.closeDrawer(activity.mDrawer);
        } else {
            // The keyboard is hidden first so that it does not stay up over the opened drawer.
            AppSettings.getInstance().hideSoftInput(activity);
            activity.mDrawerLayout.openDrawer(activity.mDrawer);
        }
    }
}
