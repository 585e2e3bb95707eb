package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class AddBlockVolumeWatcher extends SimpleTextWatcher {

    final AddBlockDialogFragment owner;

    AddBlockVolumeWatcher(AddBlockDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Limits the volume field to 6 decimal places within 12 characters, as for the weight.
        InputFieldHelper.limitDecimal(owner.volumeEditText, s, 6, 12);
    }
}
