package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.e.o;

/**
 * Chart value formatter that goes through formatIntegerValue.
 */
class OutStoreLabelFormatterA implements o {

    final OutStoreCountActivity activity;

    OutStoreLabelFormatterA(OutStoreCountActivity a){
        this.activity = a;
    }

    @Override
    public String a(float value) {
        return this.activity.formatIntegerValue(value);
    }
}
