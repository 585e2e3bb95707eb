/*
 * Chart value formatter that passes each value to OutStoreCountActivity.formatIntegerValue, so
 * this label style is set in one place.
 */
package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.utils.ValueFormatter;

class OutStoreLabelFormatterA implements ValueFormatter {

    final OutStoreCountActivity activity;

    OutStoreLabelFormatterA(OutStoreCountActivity a){
        this.activity = a;
    }

    @Override
    public String getFormattedValue(float value) {
        return this.activity.formatIntegerValue(value);
    }
}
