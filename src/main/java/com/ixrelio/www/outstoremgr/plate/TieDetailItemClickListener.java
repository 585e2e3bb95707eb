/*
 * Item-click handler that opens the tie detail screen for the clicked materielItems entry. The
 * entry is passed as a Parcelable under "plateCode", along with an isFromOutStoreMain flag.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StonePlateByTieTemp;

class TieDetailItemClickListener implements AdapterView.OnItemClickListener {
    final PlateOutStoreActivity activity;

    TieDetailItemClickListener(PlateOutStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, PlateOutStoreByTieDetailActivity.class);
        StonePlateByTieTemp model = activity.materielItems.get(position);
        // The cast throws ClassCastException unless the entry implements Parcelable.
        intent.putExtra("plateCode", (Parcelable) model);
        intent.putExtra("isFromOutStoreMain", true);
        // The activity's result handling must match request code 4 to recognise returns from this
        // screen.
        activity.startActivityForResult(intent,4);
    }
}
