package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.e.o;

/**
 * Routes axis labels to the activity's formatAmount.
 */
class CustomSoldAxisFormatter implements o {
    final CustomSoldActivity activity;

    CustomSoldAxisFormatter(CustomSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public String a(float value) {
        return this.activity.formatAmount(value);
    }
}
