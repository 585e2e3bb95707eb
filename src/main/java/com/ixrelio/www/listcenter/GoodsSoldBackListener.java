/*
 * Click handler that finishes the GoodsSoldListActivity passed in; it sets no custom transition
 * animation, unlike the store-count back handlers.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class GoodsSoldBackListener implements View.OnClickListener {

    final GoodsSoldListActivity activity;

    GoodsSoldBackListener(GoodsSoldListActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
