package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * Drops a leading zero from the tie height, as the other dimension watchers do. The height does
 * not enter the area, so nothing is recomputed.
 */
class TieHeightWatcher extends SimpleTextWatcher {
    final AddPlateMaterielByTieActivity activity;

    TieHeightWatcher(AddPlateMaterielByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = activity.heightEdit.getText().toString();
        if (value.startsWith("0")) {
            activity.heightEdit.setText(value.substring(1));
        }
    }
}
