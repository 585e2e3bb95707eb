/*
 * When a suggestion is picked, queries the local database for the first StoneMaterial whose
 * materialName equals the input field's current text. It stores the result in the activity's
 * material and then calls showMaterial.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.utils.ActiveRecordHelper;

class MaterielSuggestItemClickListener implements AdapterView.OnItemClickListener {
    final AddMutilBlockMaterielActivity activity;

    MaterielSuggestItemClickListener(AddMutilBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.material = ActiveRecordHelper.getInstance()
                .queryFirst(StoneMaterial.class,
                        "materialName=?",
                        new Object[]{activity.materialNameInput.getText().toString()});
        activity.showMaterial();
    }

}
