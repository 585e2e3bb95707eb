/*
 * Click handler for a hot-city grid cell: it reads the cell's city name, walks the activity's
 * allCities comparing that name with each StoneCitys entry's name, and then reads the activity's
 * searchMode flag.
 */
package com.ixrelio.www.company;

import android.view.View;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneCitys;

final class HotCitiesItemClickListener implements android.view.View.OnClickListener
{

	HotCitiesItemClickListener(HotCitiesAdapter hotcitiesadapter, TextView textview)
	{
		adapter = hotcitiesadapter;
		textView = textview;
	}

	public void onClick(View view)
	{
		String cityName = textView.getText().toString();
		if (adapter.activity.allCities.size() >= 1
				|| adapter.activity.allCities.size() < 5)
		{
			for (int j = 0; j < adapter.activity.allCities.size(); j++)
			{
				if (!cityName.equals(((StoneCitys) adapter.activity.allCities
						.get(j)).getName()))
				{
				}
			}
			if (adapter.activity.searchMode)
			{
			}
		}
	}

	final HotCitiesAdapter adapter;
	final TextView textView;
}
