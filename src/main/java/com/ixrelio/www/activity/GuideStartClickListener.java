/*
 * Start button of the guide: records the guide-seen flags, opens HomeActivity, schedules the daily
 * reminder, then closes the guide.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.utils.PreferencesHelper;

import dortevo.framework.util.AppVersionUtil;

class GuideStartClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideStartClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		PreferencesHelper.getInstance().saveBoolean(activity, "app_setting_share_path", "is_first_use", true);
		int currentVersionCode = AppVersionUtil.getVersionCode(activity.getApplicationContext());
		// The key carries the current version code, so version 12 stores is_update_version12 and
		// each version gets its own flag.
		PreferencesHelper.getInstance().saveBoolean(activity, "app_setting_share_path",
				"is_update_version" + currentVersionCode, true);

		Intent homeIntent = new Intent(activity, HomeActivity.class);
		activity.startActivity(homeIntent);
		activity.scheduleDailyReminder();
		// Finishing last removes the guide from the back stack.
		activity.finish();
	}
}
