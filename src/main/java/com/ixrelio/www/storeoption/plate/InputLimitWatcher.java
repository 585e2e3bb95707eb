/*
 * Applies InputFieldHelper.limitDecimal to the piece detail screen's area field after each edit,
 * passing the edited text along with the limits 3 and 15.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.Editable;
import android.widget.EditText;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class InputLimitWatcher extends SimpleTextWatcher {

    final PlateByPieceDetailActivity activity;

    InputLimitWatcher(PlateByPieceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // areaText is cast to EditText here, so the field must be an EditText at runtime or the
        // cast throws.
        InputFieldHelper.limitDecimal((EditText) activity.areaText, editable, 3, 15);
    }
}
