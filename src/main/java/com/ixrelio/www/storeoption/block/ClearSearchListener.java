/*
 * Empties the material, store and contact search fields of the block list screen when the clear
 * button is tapped; no search is started here.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;

/**
 * 清除搜索按钮点击事件监听器
 */
class ClearSearchListener implements View.OnClickListener {

    final BlockListActivity activity;


    ClearSearchListener(BlockListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        this.clearSearchFields();
    }

    protected void clearSearchFields() {
        activity.materialText.setText("");
        activity.storeText.setText("");
        activity.contactText.setText("");
    }
}
