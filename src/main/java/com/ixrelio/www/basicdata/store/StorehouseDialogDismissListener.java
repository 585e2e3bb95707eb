/*
 * Cancel handler for the add-storehouse dialog. It dismisses the dialog through AppSettings and
 * leaves the entered name unused.
 */
package com.ixrelio.www.basicdata.store;

import android.app.Dialog;
import android.view.View;

import com.ixrelio.www.api.AppSettings;

final class StorehouseDialogDismissListener implements View.OnClickListener {
	final Dialog dialog;

	StorehouseDialogDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		AppSettings.getInstance().dismissDialog(dialog);
	}

}
