package com.ixrelio.www.storeoption.plate;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a long press on a tie row: it records the selected tie on the activity and shows the
 * action popup over the row.
 */
class TieItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final PlateListByTieActivity activity;

    TieItemLongClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is reduced by one to index tieList, the same as the short click, and the move
        // listeners later read this index.
        activity.selectedPosition = position - 1;
        activity.showPopupAt(view);
        // Returning true marks the long press as handled, so no ordinary item click follows.
        return true;
    }
}
