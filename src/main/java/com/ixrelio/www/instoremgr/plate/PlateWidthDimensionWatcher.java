/*
 * Reacts to changes in the length field: a leading zero is stripped, each length deduction held in
 * weightValue, volumeValue and areaValue is checked against the new length, and the area is
 * recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class PlateWidthDimensionWatcher extends SimpleTextWatcher {
    final AddPlateMaterielByPieceActivity activity;

    PlateWidthDimensionWatcher(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        String str = activity.lengthInput.getText().toString();
        // setText fires the field's watchers again on the shortened text, so returning here avoids
        // handling the old value.
        if (str.startsWith("0")) {
            activity.lengthInput.setText(str.substring(1));
            return;
        }
        // Each deduction is checked alone, so a length of 120 clears only the deduction fields
        // whose stored value is above 120.
        double d = activity.parseScaledValue(activity.lengthInput, 1.0D);
        // Clear deductions that no longer fit within the new length
        if (d < activity.weightValue)
            activity.deductionLengthInput.setText("");
        if (d < activity.volumeValue)
            activity.deductionLength2Input.setText("");
        if (d < activity.areaValue)
            activity.deductionLength3Input.setText("");
        activity.updateAreaInput();
    }
}
