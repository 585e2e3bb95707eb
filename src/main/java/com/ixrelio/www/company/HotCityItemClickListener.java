/*
 * Click handler for a cell of the third-section grid: it takes the cell's text, compares it with
 * the name of each StoneCitys entry in the activity's allCities list, and then reads searchMode.
 */
package com.ixrelio.www.company;

import android.view.View;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneCitys;

final class HotCityItemClickListener implements android.view.View.OnClickListener
{

	HotCityItemClickListener(HotCityAdapter hotcityadapter, TextView textview)
	{
		adapter = hotcityadapter;
		textView = textview;
	}

	public void onClick(View view)
	{
		String cityName = textView.getText().toString();
		if (adapter.activity.allCities.size() >= 1
				|| adapter.activity.allCities.size() < 5)
		{
			for (int i = 0; i < adapter.activity.allCities.size(); i++)
			{
				if (!cityName.equals(((StoneCitys) adapter.activity.allCities
						.get(i)).getName()))
				{
				}
			}
			if (adapter.activity.searchMode)
			{
			}
		}
	}

	final HotCityAdapter adapter;
	final TextView textView;
}
