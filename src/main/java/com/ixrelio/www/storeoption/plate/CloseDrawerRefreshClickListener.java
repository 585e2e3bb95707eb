/*
 * Closes the tie list's side drawer and then runs the activity's search, so results reload after
 * the filter drawer is out of the way.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class CloseDrawerRefreshClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    CloseDrawerRefreshClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mDrawerLayout.closeDrawer(activity.mDrawer);
        activity.search();
    }
}
