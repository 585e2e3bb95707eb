package com.ixrelio.www.webkit;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Passes the typed text to the page's callback; an empty callback name runs nothing.
 */
class InputDialogConfirmListener implements DialogInterface.OnClickListener {

	final ShowInputDialogTask task;
	final EditText input;

	InputDialogConfirmListener(ShowInputDialogTask task, EditText input) {
		this.task = task;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!task.callback.equals("")) {
			String value = input.getText().toString();
			task.jsInteraction.provider.runJavascript("javascript:" + task.callback + "('"
					+ SingleChoiceConfirmListener.escapeJsString(value) + "')");
		}
	}
}
