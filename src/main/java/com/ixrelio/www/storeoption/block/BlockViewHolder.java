/*
 * Holds the views of one stock row. BlockListAdapter creates one per inflated row and keeps it as
 * the row's tag, so reused rows skip view lookups.
 */
package com.ixrelio.www.storeoption.block;

import android.widget.ImageView;
import android.widget.TextView;

class BlockViewHolder {

    ImageView imageView;
    TextView nameText;
    TextView typeText;
    TextView storeText;
    TextView numberText;
    TextView extraText;
    TextView statusText;
    TextView volumeText;

    final BlockListActivity activity;


    BlockViewHolder(BlockListActivity activity) {
        this.activity = activity;
    }
}
