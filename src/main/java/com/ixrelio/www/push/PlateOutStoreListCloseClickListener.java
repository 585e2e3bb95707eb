/*
 * Close button handler for the plate detail screen that calls confirmCancel with false. The open
 * listener passes true to the same method.
 */
package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

class PlateOutStoreListCloseClickListener implements
OnClickListener {
	final PlateOutStoreListNotifyDetailActivity activity;
	
	PlateOutStoreListCloseClickListener(
			PlateOutStoreListNotifyDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.confirmCancel(false);
	}
}
