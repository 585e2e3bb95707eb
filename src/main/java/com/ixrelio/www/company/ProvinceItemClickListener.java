/*
 * Handles a tap on a province row: the row position indexes activity.cities, the same list
 * ProvinceListAdapter draws, so positions and list must stay aligned. The row's province is saved
 * to preferences under cityProvince, returned as extra "city" with RESULT_OK, and the activity
 * finishes.
 */
package com.ixrelio.www.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneCitys;
import com.ixrelio.www.utils.PreferencesHelper;

final class ProvinceItemClickListener implements
		AdapterView.OnItemClickListener {

	final CitySelectActivity activity;

	ProvinceItemClickListener(CitySelectActivity citySelectActivity) {
		this.activity = citySelectActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String provinceName = ((StoneCitys) activity.cities.get(position))
				.getProvince();
		PreferencesHelper.getInstance().saveString(
				activity.getApplicationContext(),
				"app_setting_share_path", "cityProvince",
				provinceName);
		Intent intent = activity.getIntent();
		intent.putExtra("city", provinceName);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
