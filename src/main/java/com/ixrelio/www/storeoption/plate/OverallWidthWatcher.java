/*
 * After each edit on the piece detail screen, re-checks the overall width against the deduction
 * width so a shrinking overall value cannot leave a larger deduction behind.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class OverallWidthWatcher extends SimpleTextWatcher {

    final PlateByPieceDetailActivity activity;

    OverallWidthWatcher(PlateByPieceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // The check needs both fields filled. For example, cutting the overall width to 500
            // while the deduction holds 550 clears the deduction and shows a toast, while 600 just
            // recalculates the area.
            if (activity.deductionWidthText.length() > 0 && activity.widthText.length() > 0 &&
                    Double.valueOf(activity.deductionWidthText.getText().toString()) > Double.valueOf(activity.widthText.getText().toString())) {
                activity.deductionWidthText.setText("");
                activity.toast("扣尺宽不能大于整体宽度");
            } else {
                activity.calculateArea();
            }
        } catch (NumberFormatException e) {
            // A partial entry such as a lone decimal point is not a number yet.
        }
    }
}
