/*
 * On click, closes the by-piece screen's drawer and then calls the activity's applyFilter.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class PieceDrawerResetListener implements View.OnClickListener {

    final PlateListByPieceActivity activity;

    PieceDrawerResetListener(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mDrawerLayout.closeDrawer(activity.mDrawer);
        activity.applyFilter();
    }
}
