/*
 * When a suggestion is picked, marks the next load as a first page and selects the material whose
 * name matches the input text.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final PlateListActivity activity;

    SearchItemClickListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.isFirstPage = true;
        activity.isLoadingMore = false;

        // 根据输入的物料名称查找其位置
        String materialName = activity.materialInput.getText().toString();
        // The match uses materialInput's text, not the clicked position; -1 means no match, and
        // then nothing is selected.
        int materialIndex = activity.indexOfMaterial(materialName);

        if (materialIndex != -1) {
            activity.selectMaterial(materialIndex);
        }
    }
}
