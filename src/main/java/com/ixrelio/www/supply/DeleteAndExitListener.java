/*
 * On click, deletes the entry for the activity's current type through deleteSingle, then closes
 * the screen with a slide-out-downward animation.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.R;

class DeleteAndExitListener implements View.OnClickListener {

    final AddSupplyOrPurchaseActivity activity;

    DeleteAndExitListener(AddSupplyOrPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteSingle(activity.type);
        activity.finish();
        activity.overridePendingTransition(0, R.anim.activity_slide_out_bottom);
    }

}
