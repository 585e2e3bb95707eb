package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * Drops a leading zero from the piece height, as the other dimension watchers do. The height does
 * not enter the area, so nothing is recomputed.
 */
class PlateHeightInputWatcher extends SimpleTextWatcher {
    final AddPlateMaterielByPieceActivity activity;

    PlateHeightInputWatcher(AddPlateMaterielByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = activity.heightInput.getText().toString();
        if (value.startsWith("0")) {
            activity.heightInput.setText(value.substring(1));
        }
    }
}
