/*
 * On each edit of the second deduct-width field, strips a leading zero and stores the scaled value
 * in unusedMeasure5. It clears the entry if the three deduct widths together exceed the width,
 * then recalculates the area.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class SecondDeductWidthWatcher extends SimpleTextWatcher {
	final AddProccessPlateActivity activity;

	SecondDeductWidthWatcher(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = activity.deductWidth2Field.getText().toString();
		// Setting the trimmed text triggers this watcher again, so leading zeros are removed one
		// per pass.
		if (text.startsWith("0")) {
			activity.deductWidth2Field.setText(text.substring(1));
		} else {
			double width = activity.toScaledValue(activity.widthField, 1);
			activity.unusedMeasure5 = activity.toScaledValue(activity.deductWidth2Field, 1);
			// For example, with a width of 2 and the other deducts at 0.5 and 1, entering 1 gives
			// 2.5 > 2 and the field is cleared.
			if ((activity.unusedMeasure5 + activity.unusedMeasure4 + activity.unusedMeasure6) > width) {
				activity.toast("扣尺宽不能大于宽度");
				// Clearing re-enters the watcher, which stores the empty field's value and
				// recalculates.
				activity.deductWidth2Field.setText("");
			}
			activity.recalculateArea();
		}
	}
}
