/*
 * After each edit on the piece detail screen, checks the deduction width against the overall width
 * and recalculates the area when the deduction is not larger.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class ExtensionWidthWatcher extends SimpleTextWatcher {

    final PlateByPieceDetailActivity activity;

    ExtensionWidthWatcher(PlateByPieceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // The comparison runs only when both fields hold text, and an empty field goes
            // straight to the area recalculation. For example, width 600 with deduction 800 clears
            // the deduction and shows a toast, while deduction 200 recalculates the area.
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
