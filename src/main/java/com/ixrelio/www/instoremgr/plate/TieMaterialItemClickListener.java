/*
 * On a pick from the material suggestions, looks up the first StoneMaterial whose materialName
 * equals the input's current text and refreshes the material fields. The clicked position and id
 * are ignored, so the text must already hold the chosen name.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.utils.ActiveRecordHelper;

class TieMaterialItemClickListener implements OnItemClickListener {
	final AddPlateMaterielByTieActivity activity;

	TieMaterialItemClickListener(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.material = ActiveRecordHelper.getInstance().queryFirst(
				StoneMaterial.class, "materialName=?", new Object[] { activity.materialNameInput.getText().toString()});
		activity.refreshMaterialFields();
	}
}
