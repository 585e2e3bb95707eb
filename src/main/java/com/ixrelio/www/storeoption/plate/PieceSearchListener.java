/*
 * Filters the by-piece list as the search text changes, asking the activity for matching pieces
 * and giving them to the adapter.
 */
package com.ixrelio.www.storeoption.plate;

import com.ixrelio.contentobj.StonePlateByPiece;
import com.ixrelio.www.adapter.SearchTextWatcher;

import java.util.ArrayList;

class PieceSearchListener extends SearchTextWatcher {

    final PlateListByPieceActivity activity;

    PieceSearchListener(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String keyword) {

        // The keyword argument is replaced by the field's current text, so the search follows what
        // keywordEdit shows.
        keyword = activity.keywordEdit.getText().toString();
        ArrayList<StonePlateByPiece> pieces = activity.searchPieces(keyword);

        // 重新加载列表
        activity.pieceAdapter.setPieces(pieces);
    }
}
