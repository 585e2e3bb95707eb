/*
 * Text watcher that makes the given PlateByTieDetailActivity recalculate its area after every
 * edit, with no checks of its own.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieRefreshWatcher extends SimpleTextWatcher {
    final PlateByTieDetailActivity activity;

    TieRefreshWatcher(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.recalcArea();
    }
}
