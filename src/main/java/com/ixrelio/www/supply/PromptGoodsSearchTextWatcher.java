/*
 * Shows the search field's clear button only while the field holds text. When the field becomes
 * empty, it hides the button with GONE, so the button no longer takes up layout space.
 */
package com.ixrelio.www.supply;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class PromptGoodsSearchTextWatcher extends SimpleTextWatcher {

    final PromptGoodsSearchDateilActivity activity;

    PromptGoodsSearchTextWatcher(PromptGoodsSearchDateilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.clearView.setVisibility(View.VISIBLE);
        } else {
            activity.clearView.setVisibility(View.GONE);
        }
    }
}
