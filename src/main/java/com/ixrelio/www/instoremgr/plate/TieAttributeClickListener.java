/*
 * Opens AttributeSetByBlockActivity with extra "attribute" set to 2 and request code 20. The
 * chosen result comes back through the activity's onActivityResult under code 20.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixrelio.www.instoremgr.AttributeSetByBlockActivity;

class TieAttributeClickListener implements OnClickListener {
	final AddPlateMaterielByTieActivity activity;

	TieAttributeClickListener(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AttributeSetByBlockActivity.class);
		intent.putExtra("attribute", 2);
		activity.startActivityForResult(intent, 20);
	}
}
