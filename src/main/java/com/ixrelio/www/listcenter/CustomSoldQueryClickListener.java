/*
 * Each click only calls clearFilters on the CustomSoldActivity this listener was built with.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class CustomSoldQueryClickListener implements View.OnClickListener {
	final CustomSoldActivity activity;

	CustomSoldQueryClickListener(CustomSoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.clearFilters();
	}
}
