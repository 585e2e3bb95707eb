/*
 * Validates the third width deduction of the tie screen after each edit. One leading zero is
 * stripped; otherwise amountSum takes the field's value, the field is cleared with a toast when
 * the three width deductions exceed the width, and the total price is refreshed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieCenterWidthWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieCenterWidthWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = activity.deductionWidth3Edit.getText().toString();
		if (value.startsWith("0")) {
			activity.deductionWidth3Edit.setText(value.substring(1));
		} else {
			double width = activity.parseMeasure(activity.widthEdit, 1.0);
			activity.amountSum = activity.parseMeasure(activity.deductionWidth3Edit, 1.0);
			// Width 100, areaSum 30, priceSum 40: 30 here gives exactly 100 and is kept, 40 gives
			// 110 and is cleared.
			if (activity.amountSum + activity.areaSum + activity.priceSum > width) {
				activity.toast("扣尺宽不能大于宽度");
				activity.deductionWidth3Edit.setText("");
			}
			activity.updateTotalPrice();
		}
	}
}
