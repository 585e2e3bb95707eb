/*
 * After each edit, looks up the material name text with indexOfMaterial. It sets the activity's
 * material to that entry of materials, or to null when the result is -1, and calls refreshTape in
 * both cases.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class MaterielNameWatcher extends SimpleTextWatcher {

    final AddMutilBlockMaterielActivity activity;

    MaterielNameWatcher(AddMutilBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String name = activity.materialNameInput.getText().toString();
        int index = activity.indexOfMaterial(name);
        if (index == -1) {
            activity.material = null;
            activity.refreshTape();
        } else {
            activity.material = activity.materials.get(index);
            activity.refreshTape();
        }
    }

}
