/*
 * Fills the material-info form from a picked suggestion: the clicked position selects an entry of
 * the activity's associateInfos, which goes to fillFromAssociate.
 */
package com.ixrelio.www.basicdata.materiel;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.MaterialAssociateInfo.AssociateInfo;

class MaterialInfoItemClickListener implements AdapterView.OnItemClickListener {
    final MaterialInfoActivity activity;

    MaterialInfoItemClickListener(MaterialInfoActivity materialInfoActivity) {
        this.activity = materialInfoActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast and the index rely on associateInfos holding AssociateInfo objects in the same
        // order as the dropdown rows.
        AssociateInfo associateInfo = (AssociateInfo) this.activity.associateInfos.get(position);
        this.activity.fillFromAssociate(associateInfo);
    }
}
