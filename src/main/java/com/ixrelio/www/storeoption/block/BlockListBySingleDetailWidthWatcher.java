/*
 * After each edit, calls InputFieldHelper.limitDecimal on the activity's volumeView with the
 * editable and the limits 3 and 15. This is the same call the length watcher makes on weightView.
 */
package com.ixrelio.www.storeoption.block;

import android.text.Editable;
import android.widget.EditText;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class BlockListBySingleDetailWidthWatcher extends SimpleTextWatcher {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailWidthWatcher(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		InputFieldHelper.limitDecimal((EditText) activity.volumeView, editable, 3, 15);
	}

}
