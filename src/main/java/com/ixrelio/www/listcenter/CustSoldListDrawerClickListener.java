/*
 * On click, closes the side drawer of the sold list screen and then applies the filter, so the
 * drawer has already been told to close when the activity re-filters.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.View.OnClickListener;

class CustSoldListDrawerClickListener implements OnClickListener {
    final CustSoldListActivity activity;

    CustSoldListDrawerClickListener(CustSoldListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mDrawerLayout.closeDrawer(this.activity.mDrawer);
        this.activity.applyFilter();
    }
}
