/*
 * Text watcher that, after each edit, hands the activity's areaView and the edited text to
 * InputFieldHelper.limitDecimal with the limits 3 and 15.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;
import android.widget.EditText;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class TieNameWatcher extends SimpleTextWatcher {
    final PlateByTieDetailActivity activity;

    TieNameWatcher(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        InputFieldHelper.limitDecimal((EditText) activity.areaView, s, 3, 15);
    }
}
