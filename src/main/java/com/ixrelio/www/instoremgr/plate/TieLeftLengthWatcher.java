/*
 * Validates the second length deduction, which is stored in widthSum. A leading zero is stripped;
 * otherwise lengthSum, widthSum and heightSum together must not exceed the length, and the total
 * price is recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieLeftLengthWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieLeftLengthWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = activity.deductionLength2Edit.getText().toString();
		if (value.startsWith("0")) {
			activity.deductionLength2Edit.setText(value.substring(1));
		} else {
			double length = activity.parseMeasure(activity.lengthEdit, 1.0);
			activity.widthSum = activity.parseMeasure(activity.deductionLength2Edit, 1.0);
			// Length 80, lengthSum 30, heightSum 20: 30 here sums to 80 and stays, 31 clears it.
			if (activity.widthSum + activity.lengthSum + activity.heightSum > length) {
				activity.toast("扣尺长不能大于长度");
				activity.deductionLength2Edit.setText("");
			}
			activity.updateTotalPrice();
		}
	}
}
