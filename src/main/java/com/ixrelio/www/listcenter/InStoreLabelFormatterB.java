package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.e.o;

/**
 * Chart value formatter that goes through the activity's formatValue3.
 */
class InStoreLabelFormatterB implements o {

    final InStoreCountActivity activity;

    InStoreLabelFormatterB(InStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public String a(float value) {
        return this.activity.formatValue3(value);
    }
}
