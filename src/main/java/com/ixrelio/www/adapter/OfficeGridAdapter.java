/*
 * Fills the home list's enterprise grid with nine image cells taken from the MainHomeAdapter's
 * data.hotEnterprise. Each cell is sized from the screen width when first inflated, and a cell
 * with an entry loads its image and opens the share screen through OfficeShareClickListener.
 */
package com.ixrelio.www.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixrelio.contentobj.MainDataInfo.OfficeDataInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;

import dortevo.framework.util.DensityUtils;

class OfficeGridAdapter extends BaseAdapter {
	final MainHomeAdapter owner;

	OfficeGridAdapter(MainHomeAdapter owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// The count stays at nine whatever the data holds; positions without an entry get no image
		// load and no click listener.
		return 9;
	}

	@Override
	public Object getItem(int position) {
		return getOffice(position);
	}

	public OfficeDataInfo getOffice(int position) {
		return (owner.data == null || owner.data.hotEnterprise == null
				|| position >= owner.data.hotEnterprise.size()) ? null : owner.data.hotEnterprise
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(R.layout.tab_view_layout, null);

			ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();

			// On a 720 px screen at 2 px per dp, the width is (720 - 64) / 3 = 218 px and the
			// height is 160 px.
			int itemWidth = (owner.screenWidth - DensityUtils.dipToPx(owner.context, 32)) / 3;
			int itemHeight = 160 * owner.screenWidth / 720;// 3:2
			// A view inflated with a null parent has no layout params, so grid params are created
			// here.
			if (layoutParams == null) {
				layoutParams = new AbsListView.LayoutParams(itemWidth, itemHeight);
			} else {
				layoutParams.width = itemWidth;
				layoutParams.height = itemHeight;
			}
			convertView.setLayoutParams(layoutParams);
		}
		ImageView imageView = (ImageView) convertView;
		OfficeDataInfo info = getOffice(position);
		if (info == null) {
			convertView.setOnClickListener(null);
		} else {
			ImageLoader.with(owner.context).setUrl(info.getReadUrl(imageView)).into(imageView);
			convertView.setOnClickListener(new OfficeShareClickListener(this, info));
		}
		return convertView;
	}
}
