package com.ixrelio.www.storeoption.plate;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

/**
 * Opens the plate move screen from the tie list's popup menu. It passes move type 0, the selected
 * tie and the activity's stock record in the intent.
 */
class MoveTieFromMenuClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    MoveTieFromMenuClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PlateMoveActivity.class);
        intent.putExtra("move_type", 0);
        // selectedPosition must already index a tieList element, which the long click on a row
        // sets; a position past the list's end throws here.
        intent.putExtra("plate_tie_data", (Parcelable) activity.tieList.get(activity.selectedPosition));
        intent.putExtra("plate_main_data", activity.plateStock);
        activity.startActivity(intent);
    }
}
