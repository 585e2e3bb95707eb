/*
 * Forwards a click on the bound view to the plate check list activity's chooseContact.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class ChooseContactListener implements View.OnClickListener {
	final PlateCheckListActivity activity;

	ChooseContactListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.chooseContact();
	}
}
