/*
 * Toggles the list screen's side drawer: an open drawer is closed, and a closed one is opened.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

import dortevo.framework.ui.ActivityUiHelper;

class PlateOutStoreDrawerToggleListener implements View.OnClickListener {
    final PlateOutStoreListActivity activity;

    PlateOutStoreDrawerToggleListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.mDrawerLayout.isDrawerOpen(this.activity.mDrawer)) {
            this.activity.mDrawerLayout.closeDrawer(this.activity.mDrawer);
        } else {
            // prepare is called only on the opening path, before openDrawer, and never when
            // closing.
            ActivityUiHelper.getInstance().prepare(this.activity);
            this.activity.mDrawerLayout.openDrawer(this.activity.mDrawer);
        }
    }
}
