/*
 * Confirm-button handler for the unsaved in-store document dialog: when pressed it asks the
 * in-store activity to save and close.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class BackConfirmListener implements OnClickListener{
	final BasiceInStoreActivity activity;
	public BackConfirmListener(BasiceInStoreActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.saveAndClose();
	}
	
}
