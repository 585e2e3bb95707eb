/*
 * After each edit on the piece detail screen, re-checks the overall length against the deduction
 * length so a shrinking overall value cannot leave a larger deduction behind.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class OverallLengthWatcher extends SimpleTextWatcher {

    final PlateByPieceDetailActivity activity;

    OverallLengthWatcher(PlateByPieceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // The check needs both fields filled. For example, cutting the overall length to 1000
            // while the deduction holds 1100 clears the deduction and shows a toast, while 1200
            // just recalculates the area.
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
