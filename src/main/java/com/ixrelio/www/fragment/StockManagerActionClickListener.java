/*
 * Starts the fragment's title-bar slide-out when the action view is tapped.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class StockManagerActionClickListener implements View.OnClickListener {

    final StockManagerFragment fragment;

    StockManagerActionClickListener(StockManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.slideOutTitleBar();
    }
}
