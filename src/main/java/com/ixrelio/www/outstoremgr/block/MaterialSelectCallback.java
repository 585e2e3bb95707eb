/*
 * Reacts to a material picked in a label selector on the process list screen. It stores the given
 * index in the activity's pageIndex field and shows the material's name in the filter text.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.plate.LabelSelectListener;

class MaterialSelectCallback implements LabelSelectListener<StoneMaterial> {
    final BlockProccessListActivity activity;

    MaterialSelectCallback(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    @Override
    public void onLabelSelected(StoneMaterial t, int i) {
        this.activity.pageIndex = i;
        this.activity.materialFilterText.setText(t.getMaterialName());
    }
}
