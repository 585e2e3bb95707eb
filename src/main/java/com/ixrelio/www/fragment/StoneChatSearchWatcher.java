/*
 * Filters the conversation list on every text change and shows the clear button only while the
 * query is non-empty. When the query is empty the button becomes INVISIBLE, so it keeps its layout
 * space. The before and after callbacks do nothing.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class StoneChatSearchWatcher implements TextWatcher {

    final StoneChatFragment fragment;

    StoneChatSearchWatcher(StoneChatFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.adapter.getFilter().filter(s);
        if (s.length() > 0) {
            fragment.searchClear.setVisibility(View.VISIBLE);
        } else {
            fragment.searchClear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
