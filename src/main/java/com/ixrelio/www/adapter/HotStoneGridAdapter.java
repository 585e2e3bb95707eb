/*
 * Fills a fixed grid of six hot-stone cells, each sized to a third of the screen width. setItems
 * swaps in the data and redraws the grid, and cells with no data show an empty title and ignore
 * clicks. Clicks on filled cells go to HotStoneClickListener, which reads the context kept here.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.MainDataInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

public class HotStoneGridAdapter extends BaseAdapter {
	List<MainDataInfo.HotStoneAndMatriaInfo> items;
	Context context;
	int itemWidth;
	int itemHeight;

	@Override
	public Object getItem(int position) {
		return getHotStoneAt(position);
	}

	public HotStoneGridAdapter(Context context) {
		this.context = context;
		int screenWidth = ScreenUtils.getScreenWidth(context);
		// Three columns share the width left after 32dp. For example, if 32dp converts to 96px on
		// a 1080px screen, the width is (1080 - 96) / 3 = 328px and the height is 328 * 16 / 23 =
		// 228px.
		itemWidth = (screenWidth - DensityUtils.dip2px(context, 32)) / 3;
		itemHeight = itemWidth * 16 / 23;
	}

	@Override
	public int getCount() {
		// The grid always has six cells, even before items arrive or when fewer exist, and
		// getHotStoneAt returns null for the missing ones.
		return 6;
	}

	public MainDataInfo.HotStoneAndMatriaInfo getHotStoneAt(int position) {
		// A null list or an out-of-range position yields null instead of throwing, and getView
		// treats null as an empty cell.
		return null == items || position >= items.size() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (null == view) {
			view = LayoutInflater.from(context).inflate(
					R.layout.sg_item_grid_hot_stone, null);
			// Size is applied only when a view is first inflated, so recycled views keep the width
			// and height set here.
			AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
			if(null == layoutParams){
				layoutParams = new AbsListView.LayoutParams(itemWidth, itemHeight);
			}
			layoutParams.width = itemWidth;
			layoutParams.height = itemHeight;
			ViewGroup.LayoutParams pictureParams = view.findViewById(R.id.imageview_hot_stone_picture).getLayoutParams();
			if(null == pictureParams){
				pictureParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
			}
			pictureParams.width = itemWidth;
			pictureParams.height = itemHeight;
			view.setLayoutParams(layoutParams);
		}
		ImageView imageStone = (ImageView) ViewFinder.findCachedView(view, R.id.imageview_hot_stone_picture);
		TextView textStoneTitle = (TextView) ViewFinder.findCachedView(view, R.id.textview_hot_stone_title);
		MainDataInfo.HotStoneAndMatriaInfo info = getHotStoneAt(position);
		if (null == info) {
			textStoneTitle.setText("");
			view.setOnClickListener(null);
		} else {
			textStoneTitle.setText(info.title);
			ImageLoader.with(context).setUrl(info.imageUrl).into(imageStone);
			view.setOnClickListener(new HotStoneClickListener(this, info));
		}
		return view;
	}

	public void setItems(List<MainDataInfo.HotStoneAndMatriaInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

}
