/*
 * Item-click handler for material suggestions: it reloads activity.material from the local store
 * and refreshes the material fields.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.utils.ActiveRecordHelper;

class PlateMaterialItemClickListener implements AdapterView.OnItemClickListener {
    final AddPlateMaterielByPieceActivity activity;

    PlateMaterialItemClickListener(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The lookup uses the text now in the name input, not the clicked position, taking the
        // first StoneMaterial whose materialName equals it.
        activity.material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialName=?", new Object[]{activity.materialNameInput.getText().toString()});
        activity.refreshMaterialFields();
    }
}
