package com.ixrelio.www.instoremgr.plate;

import android.view.View;

import com.ixrelio.www.api.AppSettings;

/**
 * Opens or closes the filter drawer, whichever is the opposite of its current state.
 */
class DrawerToggleClickListener implements View.OnClickListener {
  final PlateInStoreListActivity activity;

  DrawerToggleClickListener(
      PlateInStoreListActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.mDrawerLayout.isDrawerOpen(activity.mDrawer)) {
      activity.mDrawerLayout.closeDrawer(activity.mDrawer);
    } else {
      // The keyboard is hidden before opening, so it does not cover the drawer.
      AppSettings.getInstance().hideSoftInput(activity);
      activity.mDrawerLayout.openDrawer(activity.mDrawer);
    }
  }
}
