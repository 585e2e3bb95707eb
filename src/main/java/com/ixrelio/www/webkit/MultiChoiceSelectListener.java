/*
 * Writes each checkbox toggle into the checked array it shares with the dialog and with
 * MultiChoiceConfirmListener, which reads that array on confirm.
 */
package com.ixrelio.www.webkit;

import android.content.DialogInterface;

class MultiChoiceSelectListener implements DialogInterface.OnMultiChoiceClickListener {
	final ShowMultiChoiceDialogTask task;
	final boolean[] checked;
	MultiChoiceSelectListener(ShowMultiChoiceDialogTask task,boolean[] checked) {
		this.task = task;
		this.checked = checked;
	}
	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		checked[which] = isChecked;
	}

}
