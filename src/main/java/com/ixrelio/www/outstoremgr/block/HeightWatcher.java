package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * Drops a leading zero from the height, as the length and width watchers do. The height does not
 * enter the area, so nothing is recomputed.
 */
class HeightWatcher extends SimpleTextWatcher {
    final AddProccessPlateActivity activity;

    HeightWatcher(AddProccessPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = activity.heightField.getText().toString();
        if (input.startsWith("0")) {
            activity.heightField.setText(input.substring(1));
        }
    }
}
