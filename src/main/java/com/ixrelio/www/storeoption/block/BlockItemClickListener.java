/*
 * Opens the per-block screen for a tapped stock row. It passes the selected stock record, and
 * passes its material name under a separate key.
 */
package com.ixrelio.www.storeoption.block;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneBlockStock;

/**
 * 库存列表项点击事件监听器
 */
class BlockItemClickListener implements AdapterView.OnItemClickListener {

    final BlockListActivity activity;


    BlockItemClickListener(BlockListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is one higher than the index in blockStocks, so position 1 reads the
        // first stock and position 0 would give index -1.
        StoneBlockStock data = activity.blockStocks.get(position - 1);
        Intent intent = new Intent(activity, BlockListBySingleActivity.class);
        intent.putExtra("block_data", data);
        intent.putExtra("BLOCK_NAME", data.getMaterialName());
        activity.startActivity(intent);
    }
}
