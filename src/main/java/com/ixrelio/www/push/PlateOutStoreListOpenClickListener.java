/*
 * Open button handler for the plate detail screen that calls confirmCancel with true. The close
 * listener passes false to the same method.
 */
package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

class PlateOutStoreListOpenClickListener implements
OnClickListener {
	final PlateOutStoreListNotifyDetailActivity activity;
	
	PlateOutStoreListOpenClickListener(
			PlateOutStoreListNotifyDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.confirmCancel(true);
	}
}
