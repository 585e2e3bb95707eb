/*
 * Click handler for moving a tie. An unlocked tie opens the move screen at once; a fully or partly
 * booked tie first shows a confirmation dialog, and its confirm button opens the move screen.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

import com.ixrelio.www.utils.DialogUtils;

class TieMoveClickListener implements View.OnClickListener {
    final PlateByTieDetailActivity activity;

    TieMoveClickListener(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tieData.isUnLock()) {
            activity.openMoveActivity();
        } else {
            if (activity.tieData.isAllLock()) {
                DialogUtils.getInstance().showMessage(activity, "提示", "该匝大板已经被预订，是否继续进行移位操作？", new TieAllLockConfirmListener(this));
            }
            if (activity.tieData.isPartLock()) {
                DialogUtils.getInstance().showMessage(activity, "提示", "该匝大板有一部分已经被预订，是否继续进行移位操作？", new TiePartLockConfirmListener(this));
            }
        }
    }
}
