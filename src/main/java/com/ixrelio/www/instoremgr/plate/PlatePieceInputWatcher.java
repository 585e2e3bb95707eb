/*
 * Passes the edited text, with the cargo value input view, to InputFieldHelper.limitDecimal using
 * 2 and 16; the meaning of those limits lives in that helper.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class PlatePieceInputWatcher extends SimpleTextWatcher {
    final AddPlateMaterielByPieceActivity activity;

    PlatePieceInputWatcher(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        InputFieldHelper.limitDecimal(activity.cargoValueInput, paramEditable, 2, 16);
    }
}
