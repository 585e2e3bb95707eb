/*
 * List adapter that shows the province of each StoneCitys in CitySelectActivity.cities, one row
 * per entry, reusing convertView when offered. The list is read on every call, so after
 * activity.cities is replaced the adapter needs notifyDataSetChanged to redraw;
 * ProvinceItemClickListener reads the same list by position.
 */
package com.ixrelio.www.company;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneCitys;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

final class ProvinceListAdapter extends BaseAdapter {
	final CitySelectActivity activity;

	ProvinceListAdapter(CitySelectActivity citySelectActivity) {
		this.activity = citySelectActivity;
	}

	@Override
	public int getCount() {
		return activity.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.item_province_label, null);
		}

		TextView textLabelView = (TextView) ViewFinder.findCachedView(view,
				R.id.text_province);
		textLabelView.setText(((StoneCitys) activity.cities.get(position)).getProvince());

		return view;
	}
}
