/*
 * Click handler that toggles the activity's item list on each click, whatever view was clicked.
 */
package com.ixrelio.www.push;

import android.view.View;

class SecondActionClickListener implements  View.OnClickListener {

    final PlateOutStoreListNotifyDetailActivity activity;

    SecondActionClickListener(PlateOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleItemList();
    }
}
