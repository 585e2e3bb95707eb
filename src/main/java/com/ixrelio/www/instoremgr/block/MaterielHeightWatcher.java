/*
 * After each change to AddBlockMaterielActivity's height text, strips one leading zero, so "0.5"
 * becomes ".5" and "0" becomes empty. Text without a leading zero calls updateVolumeOnChange
 * instead.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class MaterielHeightWatcher extends SimpleTextWatcher {

    final AddBlockMaterielActivity activity;

    MaterielHeightWatcher(AddBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String height = activity.heightInput.getText().toString();
        if (height.startsWith("0")) {
            activity.heightInput.setText(height.substring(1));
        } else {
            activity.updateVolumeOnChange();
        }
    }

}
