/*
 * A click on any list item runs the activity's search. The clicked position and id are not read.
 */
package com.ixrelio.www.supply;

import android.view.View;
import android.widget.AdapterView;

class SupplyItemClickListener implements AdapterView.OnItemClickListener {
    final SupplyAndPurchaseActivity activity;

    SupplyItemClickListener(SupplyAndPurchaseActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.performSearch();
    }
}
