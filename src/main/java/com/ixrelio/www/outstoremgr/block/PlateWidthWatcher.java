/*
 * Mirrors the length watcher for width: it trims a leading zero, otherwise it warns when the plate
 * is wider than the block, clears width deductions larger than the new width and recalculates the
 * area.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class PlateWidthWatcher extends SimpleTextWatcher {
    final AddProccessPlateActivity activity;

    PlateWidthWatcher(AddProccessPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = this.activity.widthField.getText().toString();
        if (input.startsWith("0")) {
            this.activity.widthField.setText(input.substring(1));
        } else {
            double width = this.activity.toScaledValue(this.activity.widthField, 1.0d);
            // This only warns; the wider value stays in the field.
            if (width > this.activity.blockData.width) {
                this.activity.toast("大板宽度大于荒料宽度");
            }
            // unusedMeasure4 to 6 are the three width deductions, and each is compared on its own
            // against the width; e.g. width 300 clears a stored deduction of 450.
            if (width < this.activity.unusedMeasure4) {
                this.activity.deductWidth1Field.setText("");
            }
            if (width < this.activity.unusedMeasure5) {
                this.activity.deductWidth2Field.setText("");
            }
            if (width < this.activity.unusedMeasure6) {
                this.activity.deductWidth3Field.setText("");
            }
            this.activity.recalculateArea();
        }
    }
}
