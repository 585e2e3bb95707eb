/*
 * Submits a message plus a single or non-single choice. It reads the trimmed text, checks whether
 * R.id.radio_single is the checked button, and calls both callback overloads in turn.
 */
package com.ixrelio.www.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ixrelio.www.R;

/**
 * 单选中提交点击事件

 */
class RadioSubmitClickListener implements View.OnClickListener {
	RadioSubmitClickListener(final DialogUtils caller, final EditText userMessage, final RadioGroup
			radioGroup, final TextInputClickListener inputCallback) {
		this.owner = caller;
		this.editText = userMessage;
		this.radioGroup = radioGroup;
		this.callback = inputCallback;
	}

	@Override
	public void onClick(View view) {
		String message = editText.getText().toString().trim();

		boolean isSingle = radioGroup.getCheckedRadioButtonId() == R.id.radio_single;
		callback.onClick(view, message);
		// The three-argument overload does nothing in TextInputClickListener unless a subclass
		// overrides it, so a callback that ignores the choice only needs the two-argument form. No
		// dialog is closed here.
		callback.onClick(view, message, isSingle);
	}

	private final DialogUtils owner;

	private final EditText editText;

	private final RadioGroup radioGroup;

	private final TextInputClickListener callback;
}
