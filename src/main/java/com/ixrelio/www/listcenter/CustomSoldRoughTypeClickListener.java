/*
 * Switches the sales screen out of square-metre mode on click. It sets the material name, clears
 * useSquareMeter, selects the chart tab, puts an m³ unit in the chart title and reapplies the
 * filters.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.View.OnClickListener;

class CustomSoldRoughTypeClickListener implements OnClickListener {
    final CustomSoldActivity activity;

    CustomSoldRoughTypeClickListener(CustomSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click while already in this mode does nothing. Every field is set before applyFilters
        // so that it sees the new mode.
        if (this.activity.useSquareMeter) {
            this.activity.defaultMaterialName = "荒料";
            this.activity.useSquareMeter = false;
            this.activity.chartTab.setSelected(true);
            this.activity.listTab.setSelected(false);
            this.activity.chartTitle.setText("数量m³");
            this.activity.applyFilters();
        }
    }
}
