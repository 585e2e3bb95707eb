/*
 * Filters the contact adapter by the search text after each edit. It shows the clear view only
 * while the text is non-empty and otherwise removes it from the layout with GONE.
 */
package com.ixrelio.www.activity;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class SearchTextWatcher extends SimpleTextWatcher{

    final BaseContactListFragment fragment;
    final View view;

    SearchTextWatcher(BaseContactListFragment fragment, View view){
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.contactAdapter.getFilter().filter(s);
        view.setVisibility(fragment.searchEditText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
