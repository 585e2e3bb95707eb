/*
 * Checks the first length-deduction field on every edit: it trims a leading zero, otherwise it
 * stores the value as unusedMeasure1, rejects totals longer than the plate and recalculates the
 * area.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class FirstDeductLengthWatcher extends SimpleTextWatcher {
    final AddProccessPlateActivity activity;

    FirstDeductLengthWatcher(AddProccessPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = this.activity.deductLength1Field.getText().toString();
        // setText here fires this watcher again, so "00" loses one zero per pass until no leading
        // zero is left.
        if (input.startsWith("0")) {
            this.activity.deductLength1Field.setText(input.substring(1));
        } else {
            double length = this.activity.toScaledValue(this.activity.lengthField, 1.0d);
            this.activity.unusedMeasure1 = this.activity.toScaledValue(this.activity.deductLength1Field, 1.0d);
            // e.g. length 3000 with deductions 1000, 1500 and 600 sums to 3100, so the field is
            // cleared, which re-enters this watcher with empty input.
            if (this.activity.unusedMeasure1 + this.activity.unusedMeasure2 + this.activity.unusedMeasure3 > length) {
                this.activity.toast("扣尺长不能大于长度");
                this.activity.deductLength1Field.setText("");
            }
            this.activity.recalculateArea();
        }
    }
}
