/*
 * Text watcher for the length fields of PlateByTieDetailActivity that keeps the deduction length
 * no larger than the overall length before the area is recalculated.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieLengthWatcher extends SimpleTextWatcher {
    final PlateByTieDetailActivity activity;

    TieLengthWatcher(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.deductionLengthView.length() > 0 && activity.lengthView.length() > 0) {
            // Both fields must be non-empty first; text that is not a number yet, such as ".", is
            // left until more input arrives.
            double deductionLength;
            double length;
            try {
                deductionLength = Double.valueOf(activity.deductionLengthView.getText().toString());
                length = Double.valueOf(activity.lengthView.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // For example, a length of 2.5 with a deduction of 3 clears the deduction field, shows
            // a toast saying the deduction may not exceed the length, and skips recalcArea; equal
            // values pass.
            if (deductionLength > length) {
                activity.deductionLengthView.setText("");
                activity.toast("扣尺长不能大于整体长度");
                return;
            }
        }
        // This is also reached when either field is empty, so clearing a field still refreshes the
        // area.
        activity.recalcArea();
    }
}
