/*
 * On click, calls the activity's applyFilter and then closes the drawer.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class ResetFilterClickListener implements View.OnClickListener {

    final PlateListActivity activity;

    ResetFilterClickListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.applyFilter();

        // 关闭抽屉
        activity.mDrawerLayout.closeDrawer(activity.mDrawer);
    }
}
