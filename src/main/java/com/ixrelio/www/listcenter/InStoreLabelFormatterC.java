/*
 * Chart value formatter that passes each value to InStoreCountActivity.formatValue2, so this label
 * style is set in one place.
 */
package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.utils.ValueFormatter;

class InStoreLabelFormatterC implements ValueFormatter {

    final InStoreCountActivity activity;

    InStoreLabelFormatterC(InStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public String getFormattedValue(float value) {
        return this.activity.formatValue2(value);
    }
}
