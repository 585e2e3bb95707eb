/*
 * Empties the bound text view on click; that text change then lets the visibility watcher hide the
 * clear button.
 */
package com.ixrelio.www.utils;

import android.view.View;
import android.widget.TextView;

/**
 * 清除文本的点击事件
 *
 */
class ClearTextClickListener implements View.OnClickListener {
	ClearTextClickListener(final InputFieldHelper caller, final TextView text) {
		this.owner = caller;
		this.textView = text;
	}

	@Override
	public void onClick(View view) {
		textView.setText("");
	}

	private final InputFieldHelper owner;

	private final TextView textView;
}
