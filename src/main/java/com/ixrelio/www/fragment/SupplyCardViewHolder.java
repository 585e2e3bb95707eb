/*
 * View holder for the supply card that has both text and an image. After the base class sets
 * full-width layout params, it finds the thumbnail, publisher, message, praise and comment views
 * by id once.
 */
package com.ixrelio.www.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

class SupplyCardViewHolder extends SupplyViewHolder {
    ImageView image;
    TextView publisher;
    TextView praiseCount;
    TextView commentCount;
    TextView messages;

    public SupplyCardViewHolder(SupplyFavorListFragment stoneFavorListFragment, View v) {
        super(stoneFavorListFragment, v);
        fragment3 = stoneFavorListFragment;
        // Corner overlap prevention is turned off only when the root is a CardView, so content is
        // not padded inward to clear the rounded corners.
        if (v instanceof CardView) {
            ((CardView) v).setPreventCornerOverlap(false);
        }
        image = (ImageView) v.findViewById(R.id.big_pic);
        publisher = (TextView) v.findViewById(R.id.publisher);
        messages = (TextView) v.findViewById(R.id.supply_messages);
        praiseCount = (TextView) v.findViewById(R.id.praise_count);
        commentCount = (TextView) v.findViewById(R.id.comment_count);
    }

    final SupplyFavorListFragment fragment3;

}
