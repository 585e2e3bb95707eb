/*
 * Strips leading zeros from the width field and, once none remain, asks the dialog fragment to
 * recompute the volume.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class AddBlockWidthWatcher extends SimpleTextWatcher {
    final AddBlockDialogFragment fragment;

    AddBlockWidthWatcher(AddBlockDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = fragment.widthEditText.getText().toString();
        // setText runs this watcher again, so "007" becomes "07", then "7", and only then is
        // refreshVolume called; a lone "0" ends up empty.
        if (text.startsWith("0")) {
            fragment.widthEditText.setText(text.substring(1));
        } else {
            fragment.refreshVolume();
        }
    }
}
