/*
 * Feeds the fragment's favorList into a RecyclerView as fixed-size cards that open a share page
 * when tapped. The card size is computed once in the constructor and applied to each inflated
 * item. Binding fills the cover and title and attaches a FavorItemClickListener for that entry.
 */
package com.ixrelio.www.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.ixrelio.www.R;
import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.utils.ImageLoader;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

class CaseFavorAdapter extends RecyclerView.Adapter {

	final CaseFavorListFragment fragment;
	private final Context context;
	int itemWidth;
	int itemHeight;

	public CaseFavorAdapter(CaseFavorListFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
		// Fits two cards per row after 24dp of total margin is removed. For example, on a 1080px
		// screen where 24dp is 72px, each card is (1080-72)/2 = 504px wide.
		this.itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(fragment
				.getActivity(), 24.0F)) / 2;
		// Height keeps a 4:3 ratio, so a width of 504 gives 504*3/4 = 378.
		this.itemHeight = itemWidth * 3 / 4;
	}

	@Override
	public int getItemCount() {
		return fragment.favorList.size();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(context).inflate(
				R.layout.basic_casefavor_item, null);
		android.view.ViewGroup.LayoutParams params = layout.getLayoutParams();
		// Either branch leaves the item root sized itemWidth by itemHeight, whether or not
		// inflating without a parent gave it params.
		if (params == null)
			params = new AbsListView.LayoutParams(itemWidth, itemHeight);
		else {
			params.width = itemWidth;
			params.height = itemHeight;
		}
		layout.setLayoutParams(params);
		return new FavorViewHolder(fragment, layout);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FavorViewHolder favorHolder = (FavorViewHolder) holder;
		FavorBean favor = fragment.favorList.get(position);
		// A null entry gets an empty title and no click listener, so a recycled card cannot open
		// the previous item's page.
		if (favor == null) {
			favorHolder.itemView.setOnClickListener(null);
			favorHolder.title.setText("");
		} else {
			ImageLoader.with(fragment).setUrl(favor.converImg).placeholder(R.drawable.favor)
					.into(favorHolder.cover);
			favorHolder.title.setText(favor.title);
			favorHolder.itemView.setOnClickListener(new FavorItemClickListener(this,
					favor));
		}
	}

}
