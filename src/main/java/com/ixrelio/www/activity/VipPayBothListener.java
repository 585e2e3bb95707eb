/*
 * Opens PayActivity with the whole commodities map and both commodity ids joined by a comma.
 * Clicks before the map has been filled do nothing.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class VipPayBothListener implements View.OnClickListener {

    final VipIntroduceActivity activity;

    /**
     * 进入界面#3
     */
    VipPayBothListener(VipIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.commodities.isEmpty()) {
            activity.startActivity(new Intent(activity.getApplicationContext(), PayActivity.class)
                    .putExtra("COMMODITY_MAP", activity.commodities)
                    .putExtra("COMMODITY_ID", "2000381007,2000481011"));
        }
    }
}
