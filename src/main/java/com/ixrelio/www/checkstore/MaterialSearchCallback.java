/*
 * Keeps the block check activity's selectedMaterial in step with the material input by looking up
 * the input's full text in the activity's materials after every search-text change.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.adapter.SearchTextWatcher;

class MaterialSearchCallback extends SearchTextWatcher {
    final BlockCheckActivity blockCheckActivity;

    MaterialSearchCallback(BlockCheckActivity blockcheckactivity) {
        super();
        blockCheckActivity = blockcheckactivity;
    }

    @Override
    public void onSearchTextChanged(String s) {
        // The text is read from the input field itself, not from the argument s.
        String text = blockCheckActivity.materialInput.getText().toString();
        int materialId = blockCheckActivity.indexOfMaterial(text);
        // indexOfMaterial returns -1 for no match, which clears the selection so a stale material
        // is not kept.
        if (materialId == -1) {
            blockCheckActivity.selectedMaterial = null;
        } else {
            blockCheckActivity.selectedMaterial = (StoneMaterial) blockCheckActivity.materials.get(materialId);
        }
    }
}
