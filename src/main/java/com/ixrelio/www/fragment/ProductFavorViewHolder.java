/*
 * Holds the image and title views of one favor card. They are looked up once when the holder is
 * built, so binding can set them without repeated findViewById calls; the holder also keeps the
 * owning fragment.
 */
package com.ixrelio.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

/**
 * Name：ProductFavorViewHolder <br/>
 */
class ProductFavorViewHolder extends RecyclerView.ViewHolder {
    final ProductFavorListFragment fragment;
    public ImageView image;
    public TextView title;

    public ProductFavorViewHolder(ProductFavorListFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        image = (ImageView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(R.id.title);
    }
}
