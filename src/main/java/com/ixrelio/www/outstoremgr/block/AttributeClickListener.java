/*
 * On click, opens AttributeSetByBlockActivity with the extra "attribute" set to 2 and waits for
 * its result.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.instoremgr.AttributeSetByBlockActivity;

class AttributeClickListener implements View.OnClickListener {
	final AddProccessPlateActivity activity;

	AttributeClickListener(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AttributeSetByBlockActivity.class);
		intent.putExtra("attribute", 2);
		// Android returns request code 2 with the reply, and the activity's result handling uses
		// it to tell this reply apart.
		activity.startActivityForResult(intent, 2);
	}
}
