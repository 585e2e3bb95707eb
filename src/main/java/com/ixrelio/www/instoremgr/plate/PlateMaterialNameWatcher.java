/*
 * Keeps activity.material in step with the typed material name: the name is searched in
 * activity.materials, and the match, or null, is shown through fillDisplayFields.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.adapter.SimpleTextWatcher;

class PlateMaterialNameWatcher extends SimpleTextWatcher {
    final AddPlateMaterielByPieceActivity activity;

    PlateMaterialNameWatcher(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        String str = activity.materialNameInput.getText().toString();
        int i = activity.findMaterialIndex(str);
        // -1 means no match, so the details of an earlier material are cleared rather than kept.
        if (i == -1) {
            activity.material = null;
            activity.fillDisplayFields();
            return;
        }
        activity.material = ((StoneMaterial) activity.materials.get(i));
        activity.fillDisplayFields();
    }
}
