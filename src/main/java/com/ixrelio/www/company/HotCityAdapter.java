/*
 * Grid adapter over CityLocationActivity.cityEntries, created by CityLocationAdapter for its third
 * section and stored in activity.recentAdapter. Each cell shows a StoneCitys name with a
 * HotCityItemClickListener attached.
 */
package com.ixrelio.www.company;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneCitys;
import com.ixrelio.www.R;

final class HotCityAdapter extends BaseAdapter
{

	HotCityAdapter(CityLocationActivity citylocationactivity)
	{
		activity = citylocationactivity;
	}

	public int getCount()
	{
		return activity.cityEntries.size();
	}

	public Object getItem(int i)
	{
		return null;
	}

	public long getItemId(int i)
	{
		return 0L;
	}

	@SuppressLint("InflateParams")
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		// convertView is reused when given, and name and listener are reassigned each time, so
		// recycled cells show the current entry.
		if (view == null)
			view = activity.getLayoutInflater().inflate(
					R.layout.layout_city_item, null);
		TextView textview = (TextView) view.findViewById(R.id.text_city);
		textview.setText(((StoneCitys) activity.cityEntries.get(i)).getName());
		textview.setOnClickListener(new HotCityItemClickListener(this, textview));
		return view;
	}

	final CityLocationActivity activity;
}
