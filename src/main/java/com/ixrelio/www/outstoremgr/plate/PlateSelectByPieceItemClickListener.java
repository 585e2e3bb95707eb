/*
 * Opens the detail screen for the tapped piece and waits for its result.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StonePlateByPieceTemp;

class PlateSelectByPieceItemClickListener implements AdapterView.OnItemClickListener {
    final PlateSelectByPieceActivity activity;
    PlateSelectByPieceItemClickListener(PlateSelectByPieceActivity a){
        this.activity=a;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        Intent intent = new Intent(activity, PlateSelectByPieceDetailActivity.class);
        // Here the position indexes pieces directly with no offset.
        StonePlateByPieceTemp p = activity.pieces.get(position);
        intent.putExtra("pieceCode", (Parcelable) p);
        // Request code 1 identifies this result when the activity handles it.
        activity.startActivityForResult(intent, 1);
    }
}
