/*
 * Re-checks the length deductions when the length itself changes. A leading zero is stripped;
 * otherwise lengthSum, widthSum and heightSum are each compared with the new length, a field is
 * cleared when its value is larger, and the total price is recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieLengthResetWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieLengthResetWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = activity.lengthEdit.getText().toString();
		if (value.startsWith("0")) {
			activity.lengthEdit.setText(value.substring(1));
		} else {
			double length = activity.parseMeasure(activity.lengthEdit, 1.0);
			// Each deduction is tested on its own, not as a sum: length 50 with deductions 30 and
			// 30 clears neither.
			if (length < activity.lengthSum) {
				activity.deductionLengthEdit.setText("");
			}
			if (length < activity.widthSum) {
				activity.deductionLength2Edit.setText("");
			}
			if (length < activity.heightSum) {
				activity.deductionLength3Edit.setText("");
			}
			// 扣尺长、扣尺宽一个发生变化，就要重新计算，再次显示结果。
			activity.updateTotalPrice();
		}
	}

}
