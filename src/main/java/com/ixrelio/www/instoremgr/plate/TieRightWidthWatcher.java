/*
 * Validates the second width deduction, held in priceSum. A leading zero is dropped; otherwise
 * priceSum, areaSum and amountSum together must not exceed the width or the field is emptied with
 * a toast, and the total price is recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieRightWidthWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieRightWidthWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = activity.deductionWidth2Edit.getText().toString();
		if (value.startsWith("0")) {
			activity.deductionWidth2Edit.setText(value.substring(1));
		} else {
			double width = activity.parseMeasure(activity.widthEdit, 1.0);
			activity.priceSum = activity.parseMeasure(
					activity.deductionWidth2Edit, 1.0);
			// Width 90, areaSum 30, amountSum 30: 30 here totals 90 and stays, 35 clears it.
			if (activity.priceSum + activity.areaSum + activity.amountSum > width) {
				activity.toast("扣尺宽不能大于宽度");
				activity.deductionWidth2Edit.setText("");
			}
			activity.updateTotalPrice();
		}
	}
}
