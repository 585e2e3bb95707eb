/*
 * Opens the search filter popup, anchored to the view that was tapped.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class SearchViewClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    SearchViewClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showFilterPopup(view);
    }
}
