/*
 * Base holder for all three supply layouts. It makes each item's root view span the list's width
 * and size its height to its content.
 */
package com.ixrelio.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SupplyViewHolder extends RecyclerView.ViewHolder {
    public SupplyViewHolder(SupplyFavorListFragment stoneFavorListFragment, View v) {
        super(v);
        fragment = stoneFavorListFragment;
        RecyclerView.LayoutParams l = (RecyclerView.LayoutParams) v.getLayoutParams();
        // A view inflated with a null parent has no params, so new ones are made, and existing
        // params must be of RecyclerView's own type for the cast to succeed.
        if (l == null) {
            l = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
        }

        l.width = RecyclerView.LayoutParams.MATCH_PARENT;
        l.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        v.setLayoutParams(l);
    }

    final SupplyFavorListFragment fragment;
}
