/*
 * Clears the contact search box in place. This notifies its text watchers, so a filter driven by
 * the text can reset.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener{

    final BaseContactListFragment fragment;

    ClearTextClickListener(BaseContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.searchEditText.getText().clear();
    }
}
