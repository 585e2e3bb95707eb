/*
 * Click handler that hides the soft keyboard and then the activity's search bar.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.api.AppSettings;

class SupplyActivityClickListener implements View.OnClickListener {
    final SupplyAndPurchaseActivity activity;

    SupplyActivityClickListener(SupplyAndPurchaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        AppSettings.getInstance().hideKeyboard(this.activity);
        this.activity.hideSearchBar();
    }
}
