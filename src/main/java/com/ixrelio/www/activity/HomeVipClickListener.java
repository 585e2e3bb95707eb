/*
 * Opens the stock manager tab for VIP users and the stock introduction otherwise.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.www.model.VipDataInfo;

class HomeVipClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeVipClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Logged-out users see the introduction with no VIP data.
		if (!activity.isUserLogin()) {
			activity.showStockIntroduce(null);
		} else {
			VipDataInfo vip = VipDataInfo.get();

			// When no VIP data is cached, the click does nothing.
			if (vip != null) {
				if (vip.isJXCVip() || vip.isJXCTemVip()) {
					activity.selectTab(1, false);
				} else {
					activity.showStockIntroduce(vip);
				}
			}
		}
	}
}
