/*
 * Text watcher for AddPlateMaterielByPieceActivity that rechecks the deduction entry after every
 * edit. It reads the length and stores the parsed deductionLength2Input in volumeValue, then
 * refreshes the area input.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

class PlateInStoreEditTextWatcher extends com.ixrelio.www.adapter.SimpleTextWatcher {
    private final AddPlateMaterielByPieceActivity activity;

    PlateInStoreEditTextWatcher(AddPlateMaterielByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        double length = activity.parseScaledValue(activity.lengthInput, 1.0);
        activity.volumeValue = activity.parseScaledValue(activity.deductionLength2Input, 1.0);
        // The sum is volumeValue plus weightValue plus areaValue. With a length of 10 and values
        // 3, 4 and 4, the sum of 11 exceeds it, so a toast is shown and the field is cleared.
        if (activity.volumeValue + activity.weightValue + activity.areaValue > length) {
            activity.toast("扣尺长不能大于长度");
            activity.deductionLength2Input.setText("");
        }
        // updateAreaInput runs on both branches, including right after the field was cleared.
        activity.updateAreaInput();
    }
}
