/*
 * Feeds the home screen's menu bar grid from the main adapter's state: its topFiveBars list once
 * data has loaded, otherwise the default menuItems list. Each cell shows a title and either a
 * remote icon or a default icon chosen by command. Clicks go through MenuItemClickListener to the
 * main adapter's listener.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelio.contentobj.PersonFragmentDataInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

import dortevo.framework.util.DensityUtils;

class MenuBarAdapter extends BaseAdapter {
	
	final MainHomeAdapter mainAdapter;

	MenuBarAdapter(MainHomeAdapter adapter) {
		this.mainAdapter = adapter;
	}

	@Override
	public Object getItem(int position) {
		return getMenuItem(position);
	}

	@Override
	public int getCount() {
		// getCount and getMenuItem apply the same null check, so the count and the lookup always
		// read the same list.
		return null != mainAdapter.data && null != mainAdapter.data.topFiveBars ? mainAdapter.data.topFiveBars
				.size() : mainAdapter.menuItems.size();
	}

	public PersonFragmentDataInfo.MenuDataInfo getMenuItem(int position) {
		return null != mainAdapter.data && null != mainAdapter.data.topFiveBars ? mainAdapter.data.topFiveBars
				.get(position) : mainAdapter.menuItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// The first position inflates a different layout from the other positions.
			if(position == 0){
				view = LayoutInflater.from(mainAdapter.context).inflate(R.layout.sg_item_gridview_bar_mobile, null);
			}else{
				view = LayoutInflater.from(mainAdapter.context).inflate(R.layout.sg_item_gridview_bar, null);
			}
			
			ViewGroup.LayoutParams params = view.getLayoutParams();
			// Five columns share the width left after 24dp. The height is 198/720 of the screen
			// width scaled by 4/5, in integer steps from left to right; a 720px screen gives 720 *
			// 198 / 720 * 4 / 5 = 158px.
			final int width = (mainAdapter.screenWidth - DensityUtils.dip2px(mainAdapter.context, 24)) / 5;
			if (null == params) {
				params = new AbsListView.LayoutParams(width,
						mainAdapter.screenWidth * 198 / 720 * 4 / 5);
			} else {
				params.width = width;
				params.height = mainAdapter.screenWidth * 198 / 720 * 4 / 5;
			}
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ((ImageView) ViewFinder
					.findCachedView(view, R.id.image_item_bar)).getLayoutParams();
			// The icon's side is 11/90 of the screen width times 4/5. On a 720px screen, 720 * 11
			// / 90 = 88, and 88 * 4 / 5 = 70px.
			rlp.width = mainAdapter.screenWidth * 11 / 90 * 4 / 5;
			rlp.height = mainAdapter.screenWidth * 11 / 90 * 4 / 5;
			view.setLayoutParams(params);
		}
		ImageView barIcon = (ImageView) ViewFinder.findCachedView(view, R.id.image_item_bar);
		TextView tvTitle = (TextView) ViewFinder.findCachedView(view, R.id.tv_item_bar);
		final PersonFragmentDataInfo.MenuDataInfo info = getMenuItem(position);
		tvTitle.setText(info.title);
		// Only logos that start with http are loaded from the network. Anything else, including an
		// empty logo, uses the default resource for the entry's command.
		if (!TextUtils.isEmpty(info.logo) && info.logo.startsWith("http")) {
			ImageLoader.with((Context) mainAdapter.context).setUrl(info.logo).into(barIcon);
		} else {
			barIcon.setImageResource(PersonFragmentDataInfo.MenuDataInfo.getDefaultMenuRec(info.cmd));
		}
		view.setOnClickListener(new MenuItemClickListener(this, info));
		return view;
	}

}
