/*
 * Click handler that CityLocationAdapter attaches to each ordinary city label; it keeps the
 * adapter and the label so onClick can read the label's text and, through the adapter, the
 * activity's allCities list and searchMode flag.
 */
package com.ixrelio.www.company;

import android.view.View;
import android.widget.TextView;

final class CityLabelClickListener implements View.OnClickListener {
	final CityLocationAdapter adapter;
	final TextView textView;

	CityLabelClickListener(CityLocationAdapter cityLocationAdapter,
			TextView label) {
		this.adapter = cityLocationAdapter;
		this.textView = label;
	}

	@Override
	public void onClick(View v) {
		textView.getText().toString();
		if (adapter.activity.allCities.size() >= 1
				|| adapter.activity.allCities.size() < 5) {
			for (int i = 0; i < adapter.activity.allCities.size(); i++) {
			}

			if (adapter.activity.searchMode)
				;
		}
	}
}
