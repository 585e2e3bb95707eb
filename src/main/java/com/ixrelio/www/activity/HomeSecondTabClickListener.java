/*
 * Tab click handler that selects page 2 of HomeActivity, the slot HomeFragmentPagerAdapter fills
 * with personalFragment.
 */
package com.ixrelio.www.activity;

import android.view.View;

class HomeSecondTabClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeSecondTabClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.selectTab(2, false);
	}
}
