/*
 * Opens the block out-store detail page for the tapped row and records that block and its store
 * code on the activity.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class InqueryItemClickListener implements AdapterView.OnItemClickListener {
    final BlockChooseByInqueryActivity activity;

    InqueryItemClickListener(BlockChooseByInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, BlockOutStoreDetailActivity.class);
        // The list position is offset by one, so row 1 maps to blockDetails index 0.
        this.activity.selectedBlock = this.activity.blockDetails.get(position - 1);
        this.activity.storeCode = this.activity.selectedBlock.getStoreCode();
        intent.putExtra("blockData", this.activity.selectedBlock);
        // The result comes back to the activity's onActivityResult with request code 3.
        this.activity.startActivityForResult(intent, 3);
    }
}
