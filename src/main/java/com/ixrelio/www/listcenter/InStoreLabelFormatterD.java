/*
 * Chart value formatter that passes each value to InStoreCountActivity.formatValue, giving the
 * same output as InStoreLabelFormatterA.
 */
package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.utils.ValueFormatter;

class InStoreLabelFormatterD implements ValueFormatter {

    final InStoreCountActivity activity;

    InStoreLabelFormatterD(InStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public String getFormattedValue(float value) {
        return this.activity.formatValue(value);

    }
}
