/*
 * Takes a material picked from a label list, stores its position as the activity's materialIndex,
 * and shows its name in materialText.
 */
package com.ixrelio.www.storeoption.plate;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.plate.LabelSelectListener;

class MaterialSelectListener implements LabelSelectListener<StoneMaterial> {

    final PlateListActivity activity;

    MaterialSelectListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneMaterial stoneMaterial, int position) {
        activity.materialIndex = position;
        activity.materialText.setText(stoneMaterial.getMaterialName());
    }
}
