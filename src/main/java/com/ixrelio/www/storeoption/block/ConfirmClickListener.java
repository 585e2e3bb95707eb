/*
 * Responds to the confirm button by asking the block list activity to show its storehouse
 * selection dialog.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;

/**
 * 确认按钮点击事件监听器
 */
class ConfirmClickListener implements View.OnClickListener {

    final BlockListActivity activity;


    ConfirmClickListener(BlockListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.showStorehouseDialog();
    }
}
