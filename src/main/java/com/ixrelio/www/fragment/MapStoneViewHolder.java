/*
 * Holds the image, name and rate views of one matched-stone item.
 */
package com.ixrelio.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

class MapStoneViewHolder extends RecyclerView.ViewHolder {

	final MapReaderFragment fragment;
	ImageView cover;
	TextView title;
	TextView rate;

	public MapStoneViewHolder(MapReaderFragment fragment, View itemView) {
		super(itemView);
		this.fragment = fragment;
		// Sizes the item from the fragment's itemWidth and itemHeight when the holder is created,
		// so every item gets the fragment's fixed size regardless of the inflated layout's own
		// params.
		itemView.setLayoutParams(new RecyclerView.LayoutParams(fragment.itemWidth, fragment.itemHeight));
		cover = (ImageView) itemView.findViewById(R.id.sdv);
		title = (TextView) itemView.findViewById(R.id.tv_content);
		rate = (TextView) itemView.findViewById(R.id.rate);
	}

}
