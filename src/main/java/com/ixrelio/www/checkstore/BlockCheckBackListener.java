/*
 * Forwards a tap on its view to the block-check activity's openMaterialPicker and holds no other
 * state.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class BlockCheckBackListener implements android.view.View.OnClickListener {
	final BlockCheckActivity activity;

	BlockCheckBackListener(BlockCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMaterialPicker();
	}
}
