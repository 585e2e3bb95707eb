/*
 * Charting ValueFormatter that turns each float the chart labels into text through the activity's
 * formatAmount, passing the value unchanged.
 */
package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.utils.ValueFormatter;

class CustomSoldAxisFormatter implements ValueFormatter {
    final CustomSoldActivity activity;

    CustomSoldAxisFormatter(CustomSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return this.activity.formatAmount(value);
    }
}
