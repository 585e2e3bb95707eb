/*
 * Tab click handler that selects page 0 of HomeActivity, the slot HomeFragmentPagerAdapter fills
 * with homeFragment.
 */
package com.ixrelio.www.activity;

import android.view.View;

class HomeFirstTabClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeFirstTabClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.selectTab(0, false);
	}
}
