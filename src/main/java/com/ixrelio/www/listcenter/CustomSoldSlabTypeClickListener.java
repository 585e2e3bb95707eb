/*
 * Switches the sales screen into square-metre mode on click. It sets the material name, sets
 * useSquareMeter, selects the list tab, puts an m² unit in the chart title and reapplies the
 * filters.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.View.OnClickListener;

class CustomSoldSlabTypeClickListener implements OnClickListener {
    final CustomSoldActivity activity;

    CustomSoldSlabTypeClickListener(CustomSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This acts only when not already in square-metre mode, and every field is updated before
        // applyFilters runs so the filters read the new state.
        if (!this.activity.useSquareMeter) {
            this.activity.defaultMaterialName = "大板";
            this.activity.useSquareMeter = true;
            this.activity.chartTab.setSelected(false);
            this.activity.listTab.setSelected(true);
            this.activity.chartTitle.setText("数量m²");
            this.activity.applyFilters();
        }
    }
}
