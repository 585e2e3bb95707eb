/*
 * Fills the add-material form from a picked suggestion: the clicked position selects an entry of
 * the activity's associateInfos, which is handed to fillMaterialInfo.
 */
package com.ixrelio.www.basicdata.materiel;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.MaterialAssociateInfo.AssociateInfo;

class AddMaterialItemClickListener implements AdapterView.OnItemClickListener {
    final AddMaterialActivity activity;

    AddMaterialItemClickListener(AddMaterialActivity addMaterialActivity) {
        this.activity = addMaterialActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes associateInfos directly, relying on the dropdown rows having the
        // same order as that list.
        AssociateInfo associateInfo = (AssociateInfo) this.activity.associateInfos.get(position);
        this.activity.fillMaterialInfo(associateInfo);
    }
}
