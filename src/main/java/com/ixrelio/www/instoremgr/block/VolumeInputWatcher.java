package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class VolumeInputWatcher extends SimpleTextWatcher {
    final AddBlockMaterielActivity activity;
    VolumeInputWatcher(AddBlockMaterielActivity activity){
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Limits the volume field to 6 decimal places within 12 characters, as for the weight.
        InputFieldHelper.limitDecimal(activity.volumeInput, s, 6, 12);
    }
}
