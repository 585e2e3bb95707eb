/*
 * Keeps the plate-check screen's selectedMaterial in step with the material box. On each text
 * change it looks up the typed name and selects the matching material, or null when
 * indexOfMaterial returns -1.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.www.adapter.SearchTextWatcher;

class MaterialTextWatcher extends SearchTextWatcher {
	final PlateCheckActivity activity;

	MaterialTextWatcher(PlateCheckActivity context) {
		activity = context;
	}

	@Override
	public void onSearchTextChanged(String text) {
		String name = activity.materialInput.getText().toString();
		int index = activity.indexOfMaterial(name);
		if (index == -1) {
			activity.selectedMaterial = null;
		} else {
			activity.selectedMaterial = activity.materials.get(index);

		}
	}
}
