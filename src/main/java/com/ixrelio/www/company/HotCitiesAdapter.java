/*
 * Grid adapter over CityLocationActivity.allCities, created by CityLocationAdapter for its
 * hot-city section. Each cell shows a StoneCitys name and gets a HotCitiesItemClickListener bound
 * to its TextView.
 */
package com.ixrelio.www.company;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneCitys;
import com.ixrelio.www.R;

final class HotCitiesAdapter extends BaseAdapter
{

	HotCitiesAdapter(CityLocationActivity citylocationactivity)
	{
		activity = citylocationactivity;
	}

	public int getCount()
	{
		return activity.allCities.size();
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
		// Recycled cells are reused, and both text and click listener are set on every call, so a
		// reused cell never keeps the previous city.
		if (view == null)
			view = activity.getLayoutInflater().inflate(
					R.layout.layout_city_item, null);
		TextView textview = (TextView) view.findViewById(R.id.text_city);
		textview.setText(((StoneCitys) activity.allCities.get(i)).getName());
		textview.setOnClickListener(new HotCitiesItemClickListener(this, textview));
		return view;
	}

	final CityLocationActivity activity;
}
