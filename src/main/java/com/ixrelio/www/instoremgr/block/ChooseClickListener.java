/*
 * Click listener that forwards any click to the add-block activity's showImageChooser, whichever
 * view was clicked.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ChooseClickListener implements View.OnClickListener {
	final AddBlockMaterielActivity activity;
	ChooseClickListener(AddBlockMaterielActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showImageChooser();
	}
}
