/*
 * Checks the plate length field on every edit: it trims a leading zero, otherwise it warns when
 * the plate is longer than the block and recalculates the area.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class PlateLengthWatcher extends SimpleTextWatcher {
    final AddProccessPlateActivity activity;

    PlateLengthWatcher(AddProccessPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = this.activity.lengthField.getText().toString();
        if (input.startsWith("0")) {
            this.activity.lengthField.setText(input.substring(1));
        } else {
            double length = this.activity.toScaledValue(this.activity.lengthField, 1.0d);
            // This only warns; the longer value stays in the field.
            if (length > this.activity.blockData.length) {
                this.activity.toast("大板长度大于荒料长度");
            }
            // Each length deduction larger than the new length is cleared, which fires that
            // field's own watcher; e.g. length 500 clears a stored deduction of 800.
            if (length < this.activity.unusedMeasure1) {
                this.activity.deductLength1Field.setText("");
            }
            if (length < this.activity.unusedMeasure2) {
                this.activity.deductLength2Field.setText("");
            }
            if (length < this.activity.unusedMeasure3) {
                this.activity.deductLength3Field.setText("");
            }
            this.activity.recalculateArea();
        }
    }
}
