/*
 * Checks the length deduction of the tie detail screen as the user types, and has the activity
 * recalculate the area.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class DeductLengthWatcher extends SimpleTextWatcher {

    final PlateByTieDetailActivity activity;

    DeductLengthWatcher(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // The check runs only when both fields hold text; if either is empty, the area is
        // recalculated at once.
        if (activity.deductionLengthView.length() > 0 && activity.lengthView.length() > 0) {
            double lengthDeduction;
            double lengthTotal;
            try {
                lengthDeduction = Double.valueOf(activity.deductionLengthView.getText().toString());
                lengthTotal = Double.valueOf(activity.lengthView.getText().toString());
            } catch (NumberFormatException e) {
                // A partial entry such as a lone decimal point is not a number yet.
                return;
            }

            // 判定扣尺后
            if (lengthDeduction > lengthTotal) {
                // A deduction longer than the total, such as 3 against 2.5, clears the field and
                // warns the user; equal values pass.
                activity.deductionLengthView.setText("");
                activity.toast("扣尺长不能大于整体长度");

                // Returning here skips recalcArea, so no area is computed from the rejected value.
                return;
            }
        }

        activity.recalcArea();
    }
}
