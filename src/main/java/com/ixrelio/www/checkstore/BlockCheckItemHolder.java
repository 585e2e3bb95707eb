package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of one checked block in BlockCheckItemAdapter, found once and kept in the row's tag.
 */
class BlockCheckItemHolder {
    final BlockCheckListDetailActivity activity;
    ImageView imageView;
    TextView nameView;
    TextView ownerView;
    TextView statusView;
    TextView blockIdView;
    TextView sizeView;
    TextView storeView;
    TextView storageView;
    TextView totalNumView;
    TextView checkNumView;
    TextView actionView;
    View labelView1;
    View labelView2;
    View labelView3;

    BlockCheckItemHolder(BlockCheckListDetailActivity activity) {
        this.activity = activity;
    }
}
