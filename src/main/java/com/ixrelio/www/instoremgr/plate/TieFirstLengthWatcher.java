/*
 * Validates the first length deduction. A leading zero is stripped; otherwise lengthSum takes the
 * field's value and is checked with widthSum and heightSum against the length before the total
 * price is recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieFirstLengthWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieFirstLengthWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = activity.deductionLengthEdit.getText().toString();
		if (value.startsWith("0")) {
			activity.deductionLengthEdit.setText(value.substring(1));
		} else {
			double length = activity.parseMeasure(activity.lengthEdit, 1.0);
			activity.lengthSum = activity.parseMeasure(activity.deductionLengthEdit, 1.0);
			// Length 200 with widthSum 50 and heightSum 50 allows at most 100 here; 120 gives 220
			// and clears the field.
			if (activity.lengthSum + activity.widthSum + activity.heightSum > length) {
				activity.toast("扣尺长不能大于长度");
				activity.deductionLengthEdit.setText("");
			}
			activity.updateTotalPrice();
		}
	}
}
