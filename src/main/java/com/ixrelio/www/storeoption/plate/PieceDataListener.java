/*
 * Handles a piece list result for the by-piece screen. On the success code it appends the pieces
 * and hands the whole list to the adapter; any other code goes to onErrorResult.
 */
package com.ixrelio.www.storeoption.plate;

import com.ixrelio.contentobj.StonePlateByPiece;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class PieceDataListener extends ObjectResultHandler<StonePlateByPiece> {

    final PlateListByPieceActivity activity;

    PieceDataListener(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult<StonePlateByPiece> stonePieceApiResult) {
        // 数据获取成功
        if (stonePieceApiResult.errorCode == 5596791) {
            // Nothing here clears pieces, so repeated results accumulate.
            List<StonePlateByPiece> pieceList = stonePieceApiResult.getDataList();
            activity.pieces.addAll(pieceList);
            activity.pieceAdapter.setPieces(activity.pieces);
        } else {
            activity.onErrorResult(stonePieceApiResult.errorMsg);
        }

        // This runs on both branches, so the progress view is hidden after every result.
        activity.dismissProgressView();
    }
}
