/*
 * Checks the width deduction of the tie detail screen as the user types, and has the activity
 * recalculate the area.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class DeductWidthWatcher extends SimpleTextWatcher {

    final PlateByTieDetailActivity activity;

    DeductWidthWatcher(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // The check runs only when both fields hold text; if either is empty, the area is
        // recalculated at once.
        if (activity.deductionWidthView.length() > 0 && activity.widthView.length() > 0) {
            double lengthDeduction;
            double lengthTotal;
            try {
                lengthDeduction = Double.valueOf(activity.deductionWidthView.getText().toString());
                lengthTotal = Double.valueOf(activity.widthView.getText().toString());
            } catch (NumberFormatException e) {
                // A partial entry such as a lone decimal point is not a number yet.
                return;
            }

            // 判定扣尺后
            if (lengthDeduction > lengthTotal) {
                // A deduction wider than the total, such as 3 against 2.5, clears the field and
                // warns the user; equal values pass.
                activity.deductionWidthView.setText("");
                activity.toast("扣尺宽不能大于整体宽度");

                // Returning here skips recalcArea, so no area is computed from the rejected value.
                return;
            }
        }

        activity.recalcArea();
    }
}
