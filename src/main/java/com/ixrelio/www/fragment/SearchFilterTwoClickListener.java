/*
 * Switches the search fragment to search mode 2; the sibling listeners select modes 1 and 3.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class SearchFilterTwoClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    SearchFilterTwoClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setSearchMode(2);
    }
}
