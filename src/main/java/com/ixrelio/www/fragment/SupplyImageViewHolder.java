package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

/**
 * Holder for image-only supply rows: a large picture, the publisher and the counts.
 */
class SupplyImageViewHolder extends SupplyViewHolder {
    ImageView image;
    TextView publisher;
    TextView praiseCount;
    TextView commentCount;

    public SupplyImageViewHolder(SupplyFavorListFragment stoneFavorListFragment, View v) {
        super(stoneFavorListFragment, v);
        // A second reference to the fragment; the base class keeps its own.
        fragment2 = stoneFavorListFragment;
        image = (ImageView) v.findViewById(R.id.big_pic);
        publisher = (TextView) v.findViewById(R.id.publisher);
        praiseCount = (TextView) v.findViewById(R.id.praise_count);
        commentCount = (TextView) v.findViewById(R.id.comment_count);
    }

    final SupplyFavorListFragment fragment2;

}
