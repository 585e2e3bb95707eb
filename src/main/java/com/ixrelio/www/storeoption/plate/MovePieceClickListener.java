/*
 * Starts moving a plate piece from its detail screen. A reserved plate needs confirmation first,
 * and an unreserved one opens the move screen at once.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

import com.ixrelio.www.utils.DialogUtils;

class MovePieceClickListener implements View.OnClickListener {

    final PlateByPieceDetailActivity activity;

    MovePieceClickListener(PlateByPieceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.plateData.isLock()) { //判断是否预定或是否被锁
            // The move screen opens only when the dialog's confirm action fires
            // MovePieceConfirmListener, which reaches the activity through this listener.
            DialogUtils.getInstance().showMessage(activity, "提示", "该匝大板已经被预订，是否继续进行移位操作？", new MovePieceConfirmListener(MovePieceClickListener.this));
        } else {
            activity.openPlateMove();
        }
    }

}
