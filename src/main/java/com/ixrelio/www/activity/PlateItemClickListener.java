/*
 * Opens the detail screen for a tapped plate piece, passing the piece at that list position under
 * pieceCode and waiting for a result with request code 1.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.www.outstoremgr.plate.PlateSelectByPieceDetailActivity;

class PlateItemClickListener implements AdapterView.OnItemClickListener {
    final PlateSelectByInquiryActivity activity;

    PlateItemClickListener(PlateSelectByInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long rowId) {
        Intent intent = new Intent(activity, PlateSelectByPieceDetailActivity.class);
        // The cast requires the list element to implement Parcelable; otherwise it throws
        // ClassCastException.
        intent.putExtra("pieceCode", (Parcelable) activity.pieces.get(position));
        activity.startActivityForResult(intent, 1);
    }
}
