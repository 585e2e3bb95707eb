/*
 * Validates the third length deduction, held in heightSum. A leading zero is dropped; otherwise
 * heightSum, lengthSum and widthSum together must fit within the length or the field is cleared
 * with a toast, and the total price is recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieRightLengthWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieRightLengthWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = activity.deductionLength3Edit.getText().toString();
		if (value.startsWith("0")) {
			activity.deductionLength3Edit.setText(value.substring(1));
		} else {
			double length = activity.parseMeasure(activity.lengthEdit, 1.0);
			activity.heightSum = activity.parseMeasure(activity.deductionLength3Edit, 1.0);
			// Length 100, lengthSum 40, widthSum 40: up to 20 fits here, and 25 is rejected.
			if (activity.heightSum + activity.lengthSum + activity.widthSum > length) {
				activity.toast("扣尺长不能大于长度");
				activity.deductionLength3Edit.setText("");
			}
			activity.updateTotalPrice();
		}
	}
}
