/*
 * Closes the detail activity's current dialog when the bound view is clicked, with no other
 * effect.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final PlateCheckListDetailActivity activity;

	DismissDialogListener(PlateCheckListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.dialog.dismiss();
	}
}
