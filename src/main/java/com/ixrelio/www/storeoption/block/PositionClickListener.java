/*
 * Remembers the row position given at bind time and, on click, asks the adapter's activity to
 * share the stock at that position.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;

/**
 * 根据位置的点击事件监听器
 */
class PositionClickListener implements View.OnClickListener {

    final BlockListAdapter adapter;
    final int position;


    PositionClickListener(final BlockListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        this.adapter.activity.shareBlock(position);
    }
}
