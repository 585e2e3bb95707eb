/*
 * Opens or closes the navigation drawer of the process list screen from a single toggle view,
 * checking the drawer's current state on each click.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

import com.ixrelio.www.api.AppSettings;

class DrawerToggleClickListener implements View.OnClickListener {
    final BlockProccessListActivity activity;

    DrawerToggleClickListener(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    public void onClick(View view) {
        // Toggles the drawer; the keyboard is hidden only when opening, not when closing.
        if (this.activity.mDrawerLayout.isDrawerOpen(this.activity.mDrawer)) {
            this.activity.mDrawerLayout.closeDrawer(this.activity.mDrawer);
            return;
        }
        // Runs before openDrawer, so the keyboard is already gone when the drawer starts to open.
        AppSettings.getInstance().hideSoftInput(this.activity);
        this.activity.mDrawerLayout.openDrawer(this.activity.mDrawer);
    }
}
