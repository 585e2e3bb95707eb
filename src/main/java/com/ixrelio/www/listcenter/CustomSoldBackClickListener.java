/*
 * Finishes a CustomSoldActivity on click, then sets its transition to R.anim.none entering and
 * R.anim.scale_out exiting; Android honours this call right after finish().
 */
package com.ixrelio.www.listcenter;

import android.view.View;

import com.ixrelio.www.R;

class CustomSoldBackClickListener implements View.OnClickListener {
	final CustomSoldActivity activity;

	CustomSoldBackClickListener(CustomSoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.none, R.anim.scale_out);
	}
}
