/*
 * Validates the third width-deduction field on each change, storing its value in
 * activity.heightValue and recomputing the area.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class PlateDeductWidthWatcher extends SimpleTextWatcher {
    final AddPlateMaterielByPieceActivity activity;

    PlateDeductWidthWatcher(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        String str = activity.deductionWidth3Input.getText().toString();
        // Drops a leading zero and returns; setText fires the field's watchers again on the
        // shortened text, e.g. "07" becomes "7".
        if (str.startsWith("0")) {
            activity.deductionWidth3Input.setText(str.substring(1));
            return;
        }
        double d = activity.parseScaledValue(activity.widthInput, 1.0D);
        activity.heightValue = activity.parseScaledValue(activity.deductionWidth3Input, 1.0D);
        // Sum rule: a width of 60 with other deductions of 20 and 25 rejects a new 20, since 65
        // exceeds 60.
        if (d < activity.heightValue + activity.lengthValue + activity.widthValue) {
            activity.toast("扣尺宽不能大于宽度");
            activity.deductionWidth3Input.setText("");
        }
        activity.updateAreaInput();
    }
}
