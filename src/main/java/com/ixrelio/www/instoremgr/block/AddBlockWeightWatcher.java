/*
 * Watches the add-block dialog's weight field and, after every text change, passes the field and
 * its edited text to InputFieldHelper.limitDecimal with the arguments 6 and 12.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class AddBlockWeightWatcher extends SimpleTextWatcher {

    final AddBlockDialogFragment owner;

    AddBlockWeightWatcher(AddBlockDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        InputFieldHelper.limitDecimal(owner.weightEditText, s, 6, 12);
    }
}
