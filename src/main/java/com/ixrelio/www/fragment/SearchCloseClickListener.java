/*
 * Runs the fragment's search when the bound view is tapped.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    SearchCloseClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.search();
    }
}
