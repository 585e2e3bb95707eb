/*
 * Keeps activity.material in step with the typed name. indexOfMaterialName gives a position into
 * materials, and -1 means no match, which sets material to null; fillDefaultFields runs in both
 * cases.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieMaterialNameWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieMaterialNameWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String name = activity.materialNameInput.getText().toString();
		int position = activity.indexOfMaterialName(name);
		if (position == -1) {
			activity.material = null;
			activity.fillDefaultFields();
		} else {
			// The position is used directly on materials, so indexOfMaterialName must index that
			// same list.
			activity.material = (StoneMaterial) activity.materials.get(position);
			activity.fillDefaultFields();
		}
	}
}
