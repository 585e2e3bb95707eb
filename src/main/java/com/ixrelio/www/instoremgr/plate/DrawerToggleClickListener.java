package com.ixrelio.www.instoremgr.plate;

import android.view.View;

import dortevo.framework.util.AppSettings;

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
      // Settings are applied before opening, so the drawer shows current values.
      AppSettings.getInstance().applyTo(activity);
      activity.mDrawerLayout.openDrawer(activity.mDrawer);
    }
  }
}
