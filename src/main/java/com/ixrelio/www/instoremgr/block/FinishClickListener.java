/*
 * Click listener that closes the add-block activity by calling its finish, whatever view was
 * clicked.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final AddBlockMaterielActivity activity;
	FinishClickListener(AddBlockMaterielActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
