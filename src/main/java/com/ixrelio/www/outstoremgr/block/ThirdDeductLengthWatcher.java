/*
 * On each edit of the third deduct-length field, strips a leading zero and stores the scaled value
 * in unusedMeasure3. It clears the entry if the three deduct lengths together exceed the length,
 * then recalculates the area.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class ThirdDeductLengthWatcher extends SimpleTextWatcher {
	final AddProccessPlateActivity activity;

	ThirdDeductLengthWatcher(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = activity.deductLength3Field.getText().toString();
		// Setting the trimmed text triggers this watcher again, so leading zeros are removed one
		// per pass.
		if (text.startsWith("0")) {
			activity.deductLength3Field.setText(text.substring(1));
		} else {
			double length = activity.toScaledValue(activity.lengthField, 1);
			activity.unusedMeasure3 = activity.toScaledValue(activity.deductLength3Field, 1);
			// For example, with a length of 3 and the other deducts at 1 and 1.5, entering 1 gives
			// 3.5 > 3 and the field is cleared.
			if ((activity.unusedMeasure3 + activity.unusedMeasure1 + activity.unusedMeasure2) > length) {
				activity.toast("扣尺长不能大于长度");
				// Clearing re-enters the watcher, which stores the empty field's value and
				// recalculates.
				activity.deductLength3Field.setText("");
			}
			activity.recalculateArea();
		}
	}
}
