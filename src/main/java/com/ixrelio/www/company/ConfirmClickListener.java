/*
 * Acts on a click according to the location label's text: while it reads "定位中..." (locating) only
 * a toast is shown; on the failure text it restarts location and shows the locating text in blue;
 * any other text is taken as the chosen city, saved and returned to the caller.
 */
package com.ixrelio.www.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixrelio.www.utils.PreferencesHelper;
import com.ixrelio.www.R;

final class ConfirmClickListener implements View.OnClickListener {
	final CitySelectActivity activity;

	ConfirmClickListener(CitySelectActivity citySelectActivity) {
		this.activity = citySelectActivity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.locationText.getText().toString();
		if ("定位中...".equals(name)) {
			activity.toast("定位中，请稍等");
		} else if ("定位失败,点击重试！".equals(name)) {
			activity.located = false;
			activity.startLocation();
			activity.locationText.setTextColor(activity.getResources()
					.getColor(R.color.blue));
			activity.locationText.setText("定位中...");
		} else {
			// The name is saved under key cityProvince in the app_setting_share_path preferences
			// and also returned in the Intent as extra "city" with RESULT_OK.
			PreferencesHelper.getInstance().saveString(
					activity.getApplicationContext(),
					"app_setting_share_path", "cityProvince", name);
			Intent intent = activity.getIntent();
			intent.putExtra("city", name);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
