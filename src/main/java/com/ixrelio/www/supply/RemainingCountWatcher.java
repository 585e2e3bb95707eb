/*
 * Updates the counter label with how many of 500 characters remain. For example, 480 typed
 * characters show 剩余字数:20.
 */
package com.ixrelio.www.supply;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * 剩余字数显示
 *
 */
class RemainingCountWatcher extends SimpleTextWatcher {

    final AddSupplyOrPurchaseActivity activity;

    RemainingCountWatcher(AddSupplyOrPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.wordCountView.setText("剩余字数:" + (500 - s.length()));
    }

}
