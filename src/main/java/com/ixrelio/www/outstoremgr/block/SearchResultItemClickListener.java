/*
 * Opens the out-store detail for a tapped search result. It stores the result as the activity's
 * selected block and passes it as the blockData extra with request code 3.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneBlockDetail;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final BlockSearchActivity activity;

    SearchResultItemClickListener(BlockSearchActivity blockSearchActivity) {
        this.activity = blockSearchActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, BlockOutStoreDetailActivity.class);
        // Position 1 maps to list index 0; unlike the search list screen, no store code is kept
        // here.
        this.activity.selectedBlock = (StoneBlockDetail) this.activity.blockList.get(position - 1);
        intent.putExtra("blockData", this.activity.selectedBlock);
        this.activity.startActivityForResult(intent, 3);
    }
}
