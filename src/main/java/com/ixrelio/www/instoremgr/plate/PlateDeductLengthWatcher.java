/*
 * Validates the length-deduction field on each change, storing its value in activity.weightValue
 * and recomputing the area.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class PlateDeductLengthWatcher extends SimpleTextWatcher {
    final AddPlateMaterielByPieceActivity activity;

    PlateDeductLengthWatcher(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        String str = activity.deductionLengthInput.getText().toString();
        // Drops a leading zero and returns; setText fires the field's watchers again on the
        // shortened text, e.g. "05" becomes "5".
        if (str.startsWith("0")) {
            activity.deductionLengthInput.setText(str.substring(1));
            return;
        }
        double d = activity.parseScaledValue(activity.lengthInput, 1.0D);
        activity.weightValue = activity.parseScaledValue(activity.deductionLengthInput, 1.0D);
        // Sum rule: a length of 100 with other deductions of 30 and 40 rejects a new 40, since 110
        // exceeds 100.
        if (d < activity.weightValue + activity.volumeValue + activity.areaValue) {
            activity.toast("扣尺长不能大于长度");
            activity.deductionLengthInput.setText("");
        }
        activity.updateAreaInput();
    }
}
