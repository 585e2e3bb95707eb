/*
 * List adapter showing CityLocationActivity.searchResults, one row per entry, each in
 * layout_simple_item's text_value. Entries are cast to CharSequence, so the list must hold values
 * such as String. Recycled rows are reused, with their text reset on each call.
 */
package com.ixrelio.www.company;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.ixrelio.www.R;

final class StringListAdapter extends BaseAdapter
{

	StringListAdapter(CityLocationActivity citylocationactivity)
	{
		activity = citylocationactivity;
	}

	public int getCount()
	{
		return activity.searchResults.size();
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
		if (view == null)
			view = activity.getLayoutInflater().inflate(
					R.layout.layout_simple_item, null);
		((TextView) view.findViewById(R.id.text_value))
				.setText((CharSequence) activity.searchResults.get(i));
		return view;
	}

	final CityLocationActivity activity;
}
