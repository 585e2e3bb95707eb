/*
 * Closes the block list screen when the back button is tapped, by finishing the activity that owns
 * this listener.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;

/**
 * 返回按钮点击事件监听器
 */
class BackClickListener implements View.OnClickListener {

    final BlockListActivity activity;


    BackClickListener(BlockListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
