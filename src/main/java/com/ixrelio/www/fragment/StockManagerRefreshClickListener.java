/*
 * Opens the fragment's message center when the bound view is tapped.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class StockManagerRefreshClickListener implements View.OnClickListener {

    final StockManagerFragment fragment;

    StockManagerRefreshClickListener(StockManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openMessageCenter();
    }
}
