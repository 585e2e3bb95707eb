/*
 * Re-checks the width deductions when the width changes. One leading zero is stripped; otherwise
 * areaSum, priceSum and amountSum are each compared with the new width, a field is cleared when
 * its value is larger, and the total price is recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieWidthResetWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieWidthResetWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = activity.widthEdit.getText().toString();
		if (value.startsWith("0")) {
			activity.widthEdit.setText(value.substring(1));
		} else {
			double width = activity.parseMeasure(activity.widthEdit, 1.0);
			// Width 40 with deductions 25 and 25 clears neither, since only a single value above
			// 40 is removed.
			if (width < activity.areaSum) {
				activity.deductionWidthEdit.setText("");
			}
			if (width < activity.priceSum) {

				activity.deductionWidth2Edit.setText("");
			}
			if (width < activity.amountSum) {

				activity.deductionWidth3Edit.setText("");
			}

			// 扣尺长、扣尺宽一个发生变化，就要重新计算，再次显示结果。
			activity.updateTotalPrice();
		}
	}
}
