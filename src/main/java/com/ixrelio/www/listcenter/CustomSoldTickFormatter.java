/*
 * Each float the chart labels is passed unchanged to the activity, so any rounding or unit text
 * comes from formatVolume alone.
 */
package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.utils.ValueFormatter;

/**
 * Routes chart value formatting to the activity's formatVolume.
 */
class CustomSoldTickFormatter implements ValueFormatter {
    final CustomSoldActivity activity;

    CustomSoldTickFormatter(CustomSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return this.activity.formatVolume(value);
    }
}
