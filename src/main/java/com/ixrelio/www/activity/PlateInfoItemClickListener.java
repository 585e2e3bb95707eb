/*
 * Turns a list click into a plate piece index by subtracting the header rows, then opens the piece
 * selector.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.widget.AdapterView;

class PlateInfoItemClickListener implements AdapterView.OnItemClickListener{

    final CheckPlateInfoByInquiryActivity activity;
    final int headerCount;

    PlateInfoItemClickListener(CheckPlateInfoByInquiryActivity activity, int headerCount) {
        this.activity = activity;
        this.headerCount = headerCount;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.pieceIndex = position - headerCount;
        // 点击列表头时不处理
        if (activity.pieceIndex >= 0) {
            activity.openPlateSelect(activity.pieceIndex);
        }
    }
}
