/*
 * Opens the tie detail screen for the tapped material item of the edit screen. The launch is
 * marked as coming from the out-store main flow, and the result comes back under request code 4.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StonePlateByTieTemp;

class PlateOutStoreEditItemClickListener implements AdapterView.OnItemClickListener {
    final PlateOutStoreListEditActivity activity;

    PlateOutStoreEditItemClickListener(PlateOutStoreListEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        Intent intent = new Intent(this.activity, PlateOutStoreByTieDetailActivity.class);
        // The position is used unshifted, unlike the search list listener that subtracts one, so
        // materielItems indices must line up with the rows.
        StonePlateByTieTemp tieTemp = this.activity.materielItems.get(position);
        // The whole parcelable item is stored under the "plateCode" key, and the receiving
        // activity must read it by that key.
        intent.putExtra("plateCode", (Parcelable) tieTemp);
        intent.putExtra("isFromOutStoreMain", true);
        this.activity.startActivityForResult(intent, 4);
    }
}
