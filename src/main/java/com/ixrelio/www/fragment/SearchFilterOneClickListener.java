/*
 * Switches the search fragment to search mode 1; the sibling listeners select modes 2 and 3.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class SearchFilterOneClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    SearchFilterOneClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setSearchMode(1);
    }
}
