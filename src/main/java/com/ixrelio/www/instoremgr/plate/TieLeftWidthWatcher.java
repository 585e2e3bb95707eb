/*
 * Validates the first width deduction, stored in areaSum. One leading zero is removed; otherwise
 * areaSum is read, the field is cleared with a toast if the three width deductions exceed the
 * width, and the total price is recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieLeftWidthWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieLeftWidthWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = activity.deductionWidthEdit.getText().toString();
		if (value.startsWith("0")) {
			activity.deductionWidthEdit.setText(value.substring(1));
		} else {
			double width = activity.parseMeasure(activity.widthEdit, 1.0);
			activity.areaSum = activity.parseMeasure(activity.deductionWidthEdit, 1.0);
			// 三个扣尺宽之和不能超过宽度
			if (activity.areaSum + activity.priceSum + activity.amountSum > width) {
				// Width 60, priceSum 20, amountSum 20: a 25 here totals 65 and is rejected.
				activity.toast("扣尺宽不能大于宽度");
				activity.deductionWidthEdit.setText("");
			}
			activity.updateTotalPrice();
		}
	}
}
