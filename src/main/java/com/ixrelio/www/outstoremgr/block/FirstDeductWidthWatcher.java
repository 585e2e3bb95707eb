/*
 * On each edit of the first deduct-width field, strips a leading zero and stores the field's
 * scaled value in unusedMeasure4. It clears the field if the three deduct widths together exceed
 * the width, then recalculates the area.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class FirstDeductWidthWatcher extends SimpleTextWatcher {
	final AddProccessPlateActivity activity;

	FirstDeductWidthWatcher(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = activity.deductWidth1Field.getText().toString();
		// Drop a leading zero; setting the text triggers this watcher again
		if (text.startsWith("0")) {
			activity.deductWidth1Field.setText(text.substring(1));
		} else {
			double width = activity.toScaledValue(activity.widthField, 1);
			activity.unusedMeasure4 = activity.toScaledValue(activity.deductWidth1Field, 1);
			// For example, with a width of 2 and the other two deduct widths at 0.5 and 0.8,
			// entering 1 here gives 2.3 > 2, so the entry is rejected.
			if ((activity.unusedMeasure4 + activity.unusedMeasure5 + activity.unusedMeasure6) > width) {
				activity.toast("扣尺宽不能大于宽度");
				// Clearing the field re-enters this watcher, which stores the empty field's value
				// and recalculates before this pass does the same.
				activity.deductWidth1Field.setText("");
			}
			activity.recalculateArea();
		}
	}
}
