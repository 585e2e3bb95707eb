/*
 * Holds the cover image and title text of one favorites card. They are looked up once by id, so
 * CaseFavorAdapter can rebind them without searching the view tree again.
 */
package com.ixrelio.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

class FavorViewHolder extends RecyclerView.ViewHolder {

	final CaseFavorListFragment fragment;
	public ImageView cover;
	public TextView title;

	public FavorViewHolder(CaseFavorListFragment fragment, View itemView) {
		super(itemView);
		this.fragment = fragment;
		cover = (ImageView) itemView.findViewById(R.id.sdv);
		title = (TextView) itemView.findViewById(R.id.tv_content);
	}

}
