package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.e.o;

/**
 * Routes chart value formatting to the activity's formatChartValue.
 */
class CustomSoldTickFormatter implements o {
    final CustomSoldActivity activity;

    CustomSoldTickFormatter(CustomSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public String a(float value) {
        return this.activity.formatChartValue(value);
    }
}
