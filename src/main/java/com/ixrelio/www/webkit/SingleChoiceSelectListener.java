/*
 * Records the tapped row's index in the holder shared with SingleChoiceConfirmListener; a tap only
 * moves the selection, and the dialog waits for the positive button.
 */
package com.ixrelio.www.webkit;

import android.content.DialogInterface;

class SingleChoiceSelectListener implements DialogInterface.OnClickListener {
	final ShowSingleChoiceDialogTask task;
	final RequestCodeHolder selection;
	SingleChoiceSelectListener(ShowSingleChoiceDialogTask task,RequestCodeHolder selection) {
		this.task = task;
		this.selection = selection;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		selection.requestCode = which;
	}
}
