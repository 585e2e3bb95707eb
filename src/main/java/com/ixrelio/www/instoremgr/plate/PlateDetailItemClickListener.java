/*
 * Item-click handler for the detail list that opens the matching piece through openPieceDetail.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class PlateDetailItemClickListener implements AdapterView.OnItemClickListener {
    final PlateMaterielDetailByTieActivity activity;

    PlateDetailItemClickListener(PlateMaterielDetailByTieActivity paramPlateMaterielDetailByTieActivity) {
        this.activity = paramPlateMaterielDetailByTieActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Position 0 is the list header
        if (paramInt == 0)
            return;
        // The header shifts positions by one, so list position 3 opens piece index 2.
        this.activity.openPieceDetail(paramInt - 1);
    }
}
