/*
 * Click listener that passes any click on to the add-block activity's openMaterialList.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final AddBlockMaterielActivity activity;
	SubmitClickListener(AddBlockMaterielActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMaterialList();
	}
}
