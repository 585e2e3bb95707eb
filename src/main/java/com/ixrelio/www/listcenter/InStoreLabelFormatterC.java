package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.e.o;

/**
 * Chart value formatter that goes through the activity's formatValue2.
 */
class InStoreLabelFormatterC implements o {

    final InStoreCountActivity activity;

    InStoreLabelFormatterC(InStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public String a(float value) {
        return this.activity.formatValue2(value);
    }
}
