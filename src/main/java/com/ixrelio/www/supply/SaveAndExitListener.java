/*
 * Builds the form as JSON and saves it with saveCache under the activity's current type, passing
 * true. It then closes the screen with a slide-out-downward animation and no enter animation.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.R;

/**
 * 保存后退出
 *
 */
class SaveAndExitListener implements View.OnClickListener {

    final AddSupplyOrPurchaseActivity activity;

    SaveAndExitListener(AddSupplyOrPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String json = activity.buildSupplyJson();
        activity.saveCache(json, true, activity.type);
        activity.finish();
        activity.overridePendingTransition(0, R.anim.activity_slide_out_bottom);
    }
}
