package com.ixrelio.www.storeoption.plate;

import android.view.View;

import com.ixrelio.www.api.AppSettings;

/**
 * Toggles the tie list's side drawer on each click, closing it when it is open and opening it when
 * it is closed.
 */
class DrawerToggleClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    DrawerToggleClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mDrawerLayout.isDrawerOpen(activity.mDrawer)) {
            activity.mDrawerLayout.closeDrawer(activity.mDrawer);
        } else {
            // The soft keyboard is hidden before opening, so it does not stay up over the drawer's
            // contents.
            AppSettings.getInstance().hideKeyboard(activity);
            activity.mDrawerLayout.openDrawer(activity.mDrawer);
        }
    }
}
