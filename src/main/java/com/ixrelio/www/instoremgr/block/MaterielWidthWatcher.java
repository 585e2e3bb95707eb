/*
 * After each change to AddBlockMaterielActivity's width text, strips one leading zero, so "05"
 * becomes "5". Text without a leading zero calls updateVolumeOnChange instead.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class MaterielWidthWatcher extends SimpleTextWatcher {

    final AddBlockMaterielActivity activity;

    MaterielWidthWatcher(AddBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String width = activity.widthInput.getText().toString();
        if (width.startsWith("0")) {
            activity.widthInput.setText(width.substring(1));
        } else {
            activity.updateVolumeOnChange();
        }
    }

}
