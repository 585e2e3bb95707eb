/*
 * Back-button handler that finishes InStoreCountActivity. The slide animation is set after finish
 * so that it applies to this closing transition.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

import com.ixrelio.www.R;

class InStoreBackListener implements View.OnClickListener {

    final InStoreCountActivity activity;

    InStoreBackListener(InStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
