/*
 * Loads the next page of check items when the footer is tapped, unless the last page has already
 * arrived.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class CheckListDetailLoadMoreListener implements View.OnClickListener {
	final PlateCheckListDetailActivity activity;

	CheckListDetailLoadMoreListener(PlateCheckListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.noMore){
			this.activity.footerText.setText("加载中请稍等...");
			this.activity.progressWheel.setVisibility(View.VISIBLE);
			this.activity.progressWheel.spin();
			// With 40 items loaded, this requests 41 to 60, which is one 20-item page after the
			// last.
			activity.requestItems(activity.items.size()+1, activity.items.size()+20);
		}
	}
}
