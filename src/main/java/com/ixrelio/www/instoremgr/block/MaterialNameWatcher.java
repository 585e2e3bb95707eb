/*
 * Keeps the activity's selected material in step with the typed name: a name that
 * indexOfMaterialName finds selects that entry of materials, and any other text clears the
 * selection.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class MaterialNameWatcher extends SimpleTextWatcher {
	final AddBlockMaterielActivity activity;
	MaterialNameWatcher(AddBlockMaterielActivity activity){
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		String inputValue = activity.materialNameView.getText().toString();
		int pos = activity.indexOfMaterialName(inputValue);
		// A result of -1 means no match; both branches then call fillMaterialFieldsNoName, so a
		// cleared selection is shown as well.
		if (pos == -1) {
			activity.material = null;
			activity.fillMaterialFieldsNoName();
		} else {
			activity.material = activity.materials.get(pos);
			activity.fillMaterialFieldsNoName();
		}
	}
}
