/*
 * Text watcher for the width fields of PlateByTieDetailActivity. When both fields hold numbers, it
 * clears a deduction width larger than the overall width and shows a toast; otherwise it
 * recalculates the area.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieWidthWatcher extends SimpleTextWatcher {
    final PlateByTieDetailActivity activity;

    TieWidthWatcher(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.deductionWidthView.length() > 0 && activity.widthView.length() > 0){
            try {
                // For example, a width of 1.2 with a deduction of 1.5 clears the deduction field
                // and returns before recalcArea; 1.2 with 1.2 passes.
                if (Double.valueOf(activity.deductionWidthView.getText().toString()) > Double.valueOf(activity.widthView.getText().toString())){
                    activity.deductionWidthView.setText("");
                    activity.toast("扣尺宽不能大于整体宽度");
                    return;
                }
            } catch (NumberFormatException ignored) {
                // Incomplete number such as "." or "-"; compare once more input arrives.
                return;
            }
        }
        activity.recalcArea();
    }
}
