/*
 * Clears the search box, reloads the activity's cities through loadCities, and then has
 * hotCityAdapter redraw with the reloaded list.
 */
package com.ixrelio.www.company;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
	final CitySelectActivity activity;

	ClearSearchClickListener(CitySelectActivity citySelectActivity) {
		this.activity = citySelectActivity;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
		activity.loadCities();
		activity.hotCityAdapter.notifyDataSetChanged();
	}

}
