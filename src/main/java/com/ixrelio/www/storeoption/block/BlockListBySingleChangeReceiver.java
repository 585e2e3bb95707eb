/*
 * Lets the block list react to two broadcast actions: a new storage reloads the blocks through
 * initBlockData, and a block data change closes the screen; other actions are ignored.
 */
package com.ixrelio.www.storeoption.block;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BlockListBySingleChangeReceiver extends BroadcastReceiver {

	final BlockListBySingleActivity activity;

	BlockListBySingleChangeReceiver(BlockListBySingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("notification_new_storage_create")) {
			activity.initBlockData();
		} else if (intent.getAction().equals("notification_block_data_change")) {
			activity.finish();
		}
	}
}
