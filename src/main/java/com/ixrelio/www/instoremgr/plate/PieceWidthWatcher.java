/*
 * Checks the piece screen's width-deduction field after each edit. It strips one leading zero, or
 * else reads the width and this deduction into lengthValue, rejects a total of the three
 * deductions above the width, and refreshes the area.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class PieceWidthWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByPieceActivity activity;

	PieceWidthWatcher(AddPlateMaterielByPieceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = activity.deductionWidthInput.getText().toString();
		// "012" becomes "12" and "0.5" becomes ".5"; only one zero goes per call, and the check
		// below is skipped for that call.
		if (value.startsWith("0")) {
			activity.deductionWidthInput.setText(value.substring(1));
		} else {
			double width = activity.parseScaledValue(activity.widthInput, 1.0);
			activity.lengthValue = activity.parseScaledValue(activity.deductionWidthInput, 1.0);

			// The three width deductions together may not exceed the width, as in the other two
			// width watchers.
			if (activity.lengthValue + activity.widthValue + activity.heightValue > width) {
				activity.toast("扣尺宽不能大于宽度");
				activity.deductionWidthInput.setText("");
			}
			// Runs whether or not the deduction was cleared.
			activity.updateAreaInput();
		}
	}
}
