/*
 * Chart value formatter that passes each value to OutStoreCountActivity.formatVolume, so this
 * label style is set in one place.
 */
package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.utils.ValueFormatter;

class OutStoreLabelFormatterC implements ValueFormatter {

    final OutStoreCountActivity activity;

    OutStoreLabelFormatterC(OutStoreCountActivity a){
        this.activity = a;
    }

    @Override
    public String getFormattedValue(float value) {
        return this.activity.formatVolume(value);
    }
}
