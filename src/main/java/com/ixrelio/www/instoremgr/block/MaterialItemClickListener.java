/*
 * Handles a pick from the material name list by looking up the first StoneMaterial whose
 * materialName equals the field's current text, rather than using the picked position, then
 * storing it on the activity and refilling the material fields.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.utils.ActiveRecordHelper;

class MaterialItemClickListener implements AdapterView.OnItemClickListener {
	final AddBlockMaterielActivity activity;
	MaterialItemClickListener(AddBlockMaterielActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialName=?",
				new Object[]{activity.materialNameView.getText().toString()});
		activity.fillMaterialFields();
	}
}
