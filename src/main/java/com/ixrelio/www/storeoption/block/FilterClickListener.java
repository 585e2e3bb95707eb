/*
 * Opens the material selection dialog of the block list activity when the filter button is tapped.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;

/**
 * 筛选按钮点击事件监听器
 */
class FilterClickListener implements View.OnClickListener {

    final BlockListActivity activity;


    FilterClickListener(BlockListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.showMaterialDialog();
    }
}
