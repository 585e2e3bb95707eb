/*
 * Runs when the daily-report notification is tapped: it stores isEnterDailyReportActivity as true
 * and then opens the day list.
 */
package com.ixrelio.www.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixrelio.www.listcenter.DayListActivity;

/**
 * 通知点击广播
 */
public class MyNotifyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences(
				"app_setting_share_path", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("isEnterDailyReportActivity", true);
		editor.commit();
		Intent daylist = new Intent(context, DayListActivity.class);
		// NEW_TASK is required because the activity is started from a receiver's context rather
		// than from an activity.
		daylist.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.getApplicationContext().startActivity(daylist);
	}
}
