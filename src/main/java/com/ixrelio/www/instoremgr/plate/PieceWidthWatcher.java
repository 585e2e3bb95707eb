package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * Checks the piece width deduction against the piece width before the area is refreshed.
 */
class PieceWidthWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByPieceActivity activity;

	PieceWidthWatcher(AddPlateMaterielByPieceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = activity.deductionWidth.getText().toString();
		// A leading zero is removed; setText runs this watcher again on the shorter text.
		if (value.startsWith("0")) {
			activity.deductionWidth.setText(value.substring(1));
		} else {
			double width = activity.parseScaledValue(activity.widthInput, 1.0);
			activity.priceValue = activity.parseScaledValue(activity.deductionWidth, 1.0);

			// priceValue is counted twice. For example, with a width of 100, a deduction of 45 and
			// a surcharge of 20, the sum of 110 clears the field.
			if (activity.priceValue + activity.priceValue + activity.surcharge > width) {
				activity.toast("扣尺宽不能大于宽度");
				activity.deductionWidth.setText("");
			}
			activity.updateAreaInput();
		}
	}
}
