/*
 * Strips leading zeros from the height field and, once none remain, asks the dialog fragment to
 * recompute the volume.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class AddBlockHeightWatcher extends SimpleTextWatcher {
    final AddBlockDialogFragment fragment;

    AddBlockHeightWatcher(AddBlockDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = fragment.heightEditText.getText().toString();
        // setText runs this watcher again, so "007" becomes "07", then "7", and only then is
        // refreshVolume called; a lone "0" ends up empty.
        if (text.startsWith("0")) {
            fragment.heightEditText.setText(text.substring(1));
        } else {
            fragment.refreshVolume();
        }
    }
}
