/*
 * Opens PayActivity with the whole commodities map and only the id that VipPayBothListener lists
 * first. Clicks before the map has been filled do nothing.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class VipPayCommodity1Listener implements View.OnClickListener {

    final VipIntroduceActivity activity;

    /**
     * 进入界面#1
     */
    VipPayCommodity1Listener(VipIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.commodities.isEmpty()) {
            activity.startActivity(new Intent(activity.getApplicationContext(), PayActivity.class)
                    .putExtra("COMMODITY_MAP", activity.commodities)
                    .putExtra("COMMODITY_ID", "2000381007"));
        }
    }
}
