package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.e.o;

/**
 * Chart value formatter that goes through the activity's formatValue.
 */
class InStoreLabelFormatterA implements o {

    final InStoreCountActivity activity;

    InStoreLabelFormatterA(InStoreCountActivity a){
        this.activity = a;
    }

    @Override
    public String a(float value) {
        return this.activity.formatValue(value);
    }
}
