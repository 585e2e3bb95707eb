/*
 * Toggles the plate list screen's side drawer: a click closes it when it is open, and otherwise
 * opens it.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

import com.ixrelio.www.api.AppSettings;

class DrawerToggleListener implements View.OnClickListener {

    final PlateListActivity activity;

    DrawerToggleListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mDrawerLayout.isDrawerOpen(activity.mDrawer)) {
            activity.mDrawerLayout.closeDrawer(activity.mDrawer);
        } else {
            // The soft keyboard is hidden before opening so it does not stay up over the drawer.
            AppSettings.getInstance().hideSoftInput(activity);
            activity.mDrawerLayout.openDrawer(activity.mDrawer);
        }
    }
}
