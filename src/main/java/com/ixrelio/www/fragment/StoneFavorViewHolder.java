/*
 * Holds the image and title views of one favorite grid cell, found by id once when the holder is
 * built, so FavorGridAdapter can fill them on every bind without searching the view again.
 */
package com.ixrelio.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

class StoneFavorViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public TextView title;

    public StoneFavorViewHolder(
            StoneFavorListFragment stoneFavorListFragment, View v) {
        super(v);
        fragment = stoneFavorListFragment;
        image = (ImageView) v.findViewById(R.id.favor_image);
        title = (TextView) v.findViewById(R.id.favor_title);
    }

    final StoneFavorListFragment fragment;

}
