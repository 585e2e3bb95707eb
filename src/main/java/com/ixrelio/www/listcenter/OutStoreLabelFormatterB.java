/*
 * Chart value formatter that passes each value to OutStoreCountActivity.formatPreciseValue, so
 * this label style is set in one place.
 */
package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.utils.ValueFormatter;

class OutStoreLabelFormatterB implements ValueFormatter {

    final OutStoreCountActivity activity;

    OutStoreLabelFormatterB(OutStoreCountActivity a){
        this.activity = a;
    }

    @Override
    public String getFormattedValue(float value) {
        return this.activity.formatPreciseValue(value);
    }
}
