/*
 * Closes the detail screen on any broadcast it receives without checking the intent's action, so
 * the filter it is registered with decides when.
 */
package com.ixrelio.www.storeoption.block;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BlockListBySingleDetailFinishReceiver extends BroadcastReceiver {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailFinishReceiver(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}

}
