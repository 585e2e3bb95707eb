/*
 * Opens the out-store detail for a tapped block in the search list and expects a result under
 * request code 3.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneBlockDetail;

class SearchListItemClickListener implements AdapterView.OnItemClickListener {
    final BlockSearchListActivity activity;

    SearchListItemClickListener(BlockSearchListActivity blockSearchListActivity) {
        this.activity = blockSearchListActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, BlockOutStoreDetailActivity.class);
        // Position minus one picks the row, so position 1 is index 0. The selected block and its
        // store code are kept on the activity, and the store code feeds later block queries.
        this.activity.selectedBlock = (StoneBlockDetail) this.activity.blockList.get(position - 1);
        this.activity.storeCode = this.activity.selectedBlock.getStoreCode();
        intent.putExtra("blockData", this.activity.selectedBlock);
        this.activity.startActivityForResult(intent, 3);
    }
}
