package com.ixrelio.www.storeoption.plate;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail for the tie whose row was clicked on the tie list screen.
 */
class TieItemClickListener implements AdapterView.OnItemClickListener {

    final PlateListByTieActivity activity;

    TieItemClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is reduced by one to get the tieList index, so clicking position 1
        // opens the tie at index 0.
        activity.openTieDetail(position - 1);
    }
}
