package com.ixrelio.www.webkit;

import android.widget.EditText;

/**
 * Shows a text input dialog for the page: the title, the starting text and the label as the
 * input's hint; confirming hands the typed text to the page's callback.
 */
class ShowInputDialogTask implements Runnable {

	final JsInteration jsInteraction;
	final String title;
	final String text;
	final String label;
	final String callback;

	ShowInputDialogTask(JsInteration jsInteraction, String title, String text, String label, String callback) {
		this.jsInteraction = jsInteraction;
		this.title = title;
		this.text = text;
		this.label = label;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (jsInteraction.activity.isFinishing()) {
			return;
		}
		EditText input = new EditText(jsInteraction.activity);
		input.setText(text);
		input.setHint(label);
		new android.support.v7.app.AlertDialog.Builder(jsInteraction.activity)
			.setTitle(title).setView(input)
			.setPositiveButton("确定", new InputDialogConfirmListener(this, input))
			.setNegativeButton("取消", null)
			.show();
	}
}
