/*
 * Reacts to changes in the width field: a leading zero is stripped, the three width deductions are
 * checked against the new width, and the area is recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class PlateLengthDimensionWatcher extends SimpleTextWatcher {
    final AddPlateMaterielByPieceActivity activity;

    PlateLengthDimensionWatcher(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        String str = activity.widthInput.getText().toString();
        // setText fires the field's watchers again on the shortened text, so returning here avoids
        // handling the old value.
        if (str.startsWith("0")) {
            activity.widthInput.setText(str.substring(1));
            return;
        }
        // Each stored deduction is compared alone, so a width of 80 clears only the deduction
        // fields whose value is above 80.
        double d = activity.parseScaledValue(activity.widthInput, 1.0D);
        // Clear deductions that no longer fit within the new width
        if (d < activity.lengthValue)
            activity.deductionWidthInput.setText("");
        if (d < activity.widthValue)
            activity.deductionWidth2Input.setText("");
        if (d < activity.heightValue)
            activity.deductionWidth3Input.setText("");
        activity.updateAreaInput();
    }
}
