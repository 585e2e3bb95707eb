/*
 * Cancel handler for the add-storage dialog. It closes the dialog through
 * AppSettings.dismissDialog and leaves the typed name unused.
 */
package com.ixrelio.www.basicdata.store;

import android.app.Dialog;
import android.view.View;

import com.ixrelio.www.api.AppSettings;

final class StorageDialogDismissListener implements View.OnClickListener {
	final Dialog dialog;

	StorageDialogDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		AppSettings.getInstance().dismissDialog(dialog);
	}

}
