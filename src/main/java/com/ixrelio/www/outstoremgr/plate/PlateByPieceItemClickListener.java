/*
 * Opens the piece-selection screen for the tapped row of the search activity's plate list. It
 * records that plate's store code on the activity and passes the plate in the intent, launched for
 * a result.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StonePlateByTieTemp;

class PlateByPieceItemClickListener implements AdapterView.OnItemClickListener {
    final PlateByPieceSearchListActivity activity;

    PlateByPieceItemClickListener(PlateByPieceSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent(this.activity, PlateSelectByPieceActivity.class);
        // The position is shifted down by one, so position 1 reads plateList index 0 and position
        // 0 would ask for index -1.
        StonePlateByTieTemp plateTemp = this.activity.plateList.get(arg2 - 1);
        // The store code is kept on the activity itself; only the plate object travels in the
        // intent.
        this.activity.storeCode = plateTemp.getStoreCode();
        // The cast selects the Parcelable overload of putExtra, and the receiver must read it
        // under the "plate_list_id" key.
        intent.putExtra("plate_list_id", (Parcelable) plateTemp);
        this.activity.startActivityForResult(intent, 3);
    }
}
