/*
 * Opens AttributeSetByBlockActivity from the add-block screen on any click, passing an attribute
 * extra and asking for a result, so the answer returns to the activity's onActivityResult with
 * request code 20.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.instoremgr.AttributeSetByBlockActivity;

class AttributeClickListener implements View.OnClickListener {
	final AddBlockMaterielActivity activity;
	AttributeClickListener(AddBlockMaterielActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AttributeSetByBlockActivity.class);
		intent.putExtra("attribute", 1);
		activity.startActivityForResult(intent, 20);
	}
}
