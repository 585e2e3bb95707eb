/*
 * Shows the clear button only while the search input holds text. INVISIBLE rather than GONE keeps
 * the button's space in the layout, so the input does not shift.
 */
package com.ixrelio.www.activity;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class SearchClearVisibilityWatcher extends SimpleTextWatcher{

    final BaseSearchActivity activity;
    final View view;

    SearchClearVisibilityWatcher(BaseSearchActivity activity, View view){
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.setVisibility(activity.searchInput.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
