/*
 * Passes the edited text, with the area input view, to InputFieldHelper.limitDecimal using 4 and
 * 14; what those limits mean is decided inside that helper.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class PlateLengthInputWatcher extends SimpleTextWatcher {
    final AddPlateMaterielByPieceActivity activity;

    PlateLengthInputWatcher(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        InputFieldHelper.limitDecimal(activity.areaInput, paramEditable, 4, 14);
    }
}
