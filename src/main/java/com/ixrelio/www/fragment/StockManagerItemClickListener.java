/*
 * Opens the channel at the tapped list position, passing the adapter position through unchanged.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.AdapterView;

class StockManagerItemClickListener implements AdapterView.OnItemClickListener {

    final StockManagerFragment fragment;

    StockManagerItemClickListener(StockManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openChannel(position);
    }
}
