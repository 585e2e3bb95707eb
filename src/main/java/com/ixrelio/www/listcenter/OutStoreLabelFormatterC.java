package com.ixrelio.www.listcenter;

import com.github.mikephil.charting.e.o;

/**
 * Chart value formatter that goes through the activity's formatVolume.
 */
class OutStoreLabelFormatterC implements o {

    final OutStoreCountActivity activity;

    OutStoreLabelFormatterC(OutStoreCountActivity a){
        this.activity = a;
    }

    @Override
    public String a(float value) {
        return this.activity.formatVolume(value);
    }
}
