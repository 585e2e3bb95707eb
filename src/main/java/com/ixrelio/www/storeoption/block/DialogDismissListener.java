/*
 * On a tap, starts the plate move on the single-block screen and then dismisses its popup window,
 * in that order.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;

/**
 * 对话框关闭点击事件监听器
 */
class DialogDismissListener implements View.OnClickListener {

    final BlockListBySingleActivity activity;


    DialogDismissListener(BlockListBySingleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        this.activity.startPlateMove();
        this.activity.popupWindow.dismiss();
    }
}
