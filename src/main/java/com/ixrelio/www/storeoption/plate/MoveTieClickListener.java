package com.ixrelio.www.storeoption.plate;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

/**
 * Opens the plate move screen for the tie chosen in the list. It passes move type 0, the selected
 * tie and the activity's stock record as intent extras.
 */
class MoveTieClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    MoveTieClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PlateMoveActivity.class);
        intent.putExtra("move_type", 0);
        // selectedPosition must be a valid tieList index, such as the one the long click listener
        // stores; the element is cast to Parcelable so it can travel as an extra.
        intent.putExtra("plate_tie_data", (Parcelable) activity.tieList.get(activity.selectedPosition));
        intent.putExtra("plate_main_data", activity.plateStock);
        activity.startActivity(intent);
    }
}
