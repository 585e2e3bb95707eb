/*
 * After each edit on the piece detail screen, checks the deduction length against the overall
 * length and recalculates the area when the pair is acceptable.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class ExtensionLengthWatcher extends SimpleTextWatcher {

    final PlateByPieceDetailActivity activity;

    ExtensionLengthWatcher(PlateByPieceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // The comparison runs only when both fields hold text, and an empty field goes
            // straight to the area recalculation. For example, length 1200 with deduction 1500
            // clears the deduction and shows a toast, while deduction 300 recalculates the area.
            if (activity.deductionLengthText.length() > 0 && activity.lengthText.length() > 0 &&
                    Double.valueOf(activity.deductionLengthText.getText().toString()) > Double.valueOf(activity.lengthText.getText().toString())) {
                activity.deductionLengthText.setText("");
                activity.toast("扣尺长不能大于整体长度");
            } else {
                activity.calculateArea();
            }
        } catch (NumberFormatException e) {
            // A partial entry such as a lone decimal point is not a number yet.
        }
    }
}
