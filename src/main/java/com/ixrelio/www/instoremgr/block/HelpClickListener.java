/*
 * Click listener that forwards every click to the add-block activity's openMaterialAdd; the
 * clicked view is not used.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class HelpClickListener implements  View.OnClickListener {
	final AddBlockMaterielActivity activity;
	HelpClickListener(AddBlockMaterielActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMaterialAdd();
	}
}
