/*
 * Click handler that toggles the activity's detail list on each click, ignoring which view fired.
 */
package com.ixrelio.www.push;

import android.view.View;

class ThirdActionClickListener implements View.OnClickListener {


    final PlateOutStoreListNotifyDetailActivity activity;

    ThirdActionClickListener(PlateOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleDetailList();
    }
}
