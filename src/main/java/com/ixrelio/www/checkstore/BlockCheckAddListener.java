/*
 * Opens the block check list screen when the bound view is clicked, starting it from the owning
 * block check activity.
 */
package com.ixrelio.www.checkstore;

import android.content.Intent;
import android.view.View;

class BlockCheckAddListener implements View.OnClickListener {
	final BlockCheckActivity activity;

	BlockCheckAddListener(BlockCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.startActivity(new Intent(this.activity,
				BlockCheckListActivity.class));
	}
}
