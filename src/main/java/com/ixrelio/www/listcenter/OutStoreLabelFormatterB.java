package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.e.o;

/**
 * Chart value formatter that goes through formatPreciseValue.
 */
class OutStoreLabelFormatterB implements o {

    final OutStoreCountActivity activity;

    OutStoreLabelFormatterB(OutStoreCountActivity a){
        this.activity = a;
    }

    @Override
    public String a(float value) {
        return this.activity.formatPreciseValue(value);
    }
}
