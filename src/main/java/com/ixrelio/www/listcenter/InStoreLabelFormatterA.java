/*
 * Chart value formatter that passes each value to InStoreCountActivity.formatValue, so this label
 * style is set in one place.
 */
package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.utils.ValueFormatter;

class InStoreLabelFormatterA implements ValueFormatter {

    final InStoreCountActivity activity;

    InStoreLabelFormatterA(InStoreCountActivity a){
        this.activity = a;
    }

    @Override
    public String getFormattedValue(float value) {
        return this.activity.formatValue(value);
    }
}
