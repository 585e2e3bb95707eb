/*
 * View holder for the text-only supply layout. After the base class sets full-width, wrap-content
 * params, it finds the publisher, message, praise and comment views by id once; it has no image
 * view, to match items that have a message but no image.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.TextView;

import com.ixrelio.www.R;

class SupplyTextViewHolder extends SupplyViewHolder {
    TextView publisher;
    TextView praiseCount;
    TextView commentCount;
    TextView messages;

    public SupplyTextViewHolder(final SupplyFavorListFragment stoneFavorListFragment, View v) {
        super(stoneFavorListFragment, v);
        fragment4 = stoneFavorListFragment;
        publisher = (TextView) v.findViewById(R.id.publisher);
        messages = (TextView) v.findViewById(R.id.supply_messages);
        praiseCount = (TextView) v.findViewById(R.id.praise_count);
        commentCount = (TextView) v.findViewById(R.id.comment_count);
    }

    final SupplyFavorListFragment fragment4;

}
