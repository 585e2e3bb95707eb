/*
 * Confirms the filter panel of a CustomSoldActivity: each click closes its drawer first and then
 * calls the activity's applyFilters.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class CustomSoldFilterConfirmClickListener implements View.OnClickListener {
	final CustomSoldActivity activity;

	CustomSoldFilterConfirmClickListener(CustomSoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.mDrawerLayout.closeDrawer(this.activity.mDrawer);
		this.activity.applyFilters();
	}
}
