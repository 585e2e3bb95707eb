/*
 * Switches the search fragment to search mode 3; the sibling listeners select modes 1 and 2.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class SearchFilterThreeClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    SearchFilterThreeClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setSearchMode(3);
    }
}
