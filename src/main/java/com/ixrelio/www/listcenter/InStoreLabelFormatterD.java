package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.e.o;

/**
 * Chart value formatter that goes through formatValue, the same as formatter A.
 */
class InStoreLabelFormatterD implements o {

    final InStoreCountActivity activity;

    InStoreLabelFormatterD(InStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public String a(float value) {
        return this.activity.formatValue(value);

    }
}
