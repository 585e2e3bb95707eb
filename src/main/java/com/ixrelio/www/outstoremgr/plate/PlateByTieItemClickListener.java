package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StonePlateByTieTemp;

/**
 * Opens the detail screen for the tie row that was tapped and waits for a result.
 */
class PlateByTieItemClickListener implements AdapterView.OnItemClickListener {
    final PlateByTieSearchListActivity activity;
    PlateByTieItemClickListener(PlateByTieSearchListActivity a){
        this.activity=a;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent= new Intent(activity, PlateOutStoreByTieDetailActivity.class);
        // The list position is one ahead of tieList, so row 1 maps to element 0.
        StonePlateByTieTemp b = activity.tieList.get(position - 1);
        // The tie is sent as a Parcelable under "plateCode", so StonePlateByTieTemp must implement
        // Parcelable or this cast throws.
        intent.putExtra("plateCode", (Parcelable) b);
        // Request code 3 identifies this screen's result when the activity handles it.
        activity.startActivityForResult(intent, 3);
    }
}
