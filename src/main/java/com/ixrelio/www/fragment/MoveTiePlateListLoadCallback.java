/*
 * Appends the loaded plates to the fragment's pieces and rebuilds checked so that every piece, old
 * and new, starts selected. It then updates the count label and the list.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.StonePlateByPiece;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class MoveTiePlateListLoadCallback extends ObjectResultHandler<StonePlateByPiece> {
    final MoveTiePlateFragment fragment;

    MoveTiePlateListLoadCallback(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<StonePlateByPiece> result) {
        List<StonePlateByPiece> plates = result.getDataList();
        // addAll appends rather than replaces. checked is then cleared and refilled to
        // pieces.size(), keeping one flag per row: 2 existing plus 3 loaded give 5 true flags and
        // (5/5).
        fragment.pieces.addAll(plates);
        fragment.checked.clear();
        int count = fragment.pieces.size();
        for (int i = 0; i < count; i++) {
            fragment.checked.add(true);
        }
        fragment.selectedCountView.setText("已选("+count+"/"+count+")");
        fragment.adapter.notifyDataSetChanged();
    }
}
