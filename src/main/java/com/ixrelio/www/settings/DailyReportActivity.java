/*
 * Lets the user pick a daily reminder time on a 24-hour TimePicker, then either schedules a
 * repeating alarm through ReportScheduler or cancels it through AlarmManager. hour and minute hold
 * the picked time: they start at -1, are seeded from the current GMT+8 time, and are handed to the
 * scheduler on save. Two preferences in app_setting_share_path drive the label.
 * isDailyReportNotifyCancel marks a cancelled reminder, and isDailyReportNotify stays true until
 * the first save, after which the stored dailyReportNotifyTime is shown instead.
 */
package com.ixrelio.www.settings;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ReportScheduler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DailyReportActivity extends BasicActivity implements
View.OnClickListener {

	private ImageView backButton;
	private TimePicker timePicker;
	private TextView timeText, setButton, cancelButton;
	private TextView hintText;
	private SimpleDateFormat timeFormat;
	private boolean notifyEnabled;
	/**
	 * -1 means no time has been picked yet; the field is package-private, so other classes in this
	 * package can assign it.
	 */
	int hour =-1;
	int minute = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily_report_activity);

		initViews();
		setListeners();
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		setButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		timePicker.setOnTimeChangedListener(new DailyReportTimeListener(this));
	}

	@SuppressLint("SimpleDateFormat")
	private void initViews() {

		TextView titleText = (TextView) findViewById(R.id.title);
		titleText.setText("每日报表提醒设置");
		ImageView rightIcon = (ImageView) findViewById(R.id.right_icon);
		rightIcon.setVisibility(View.GONE);
		backButton = (ImageView) findViewById(R.id.back_icon);
		backButton.setImageResource(R.drawable.icon_top_back);

		timePicker = (TimePicker) findViewById(R.id.timePicker);
		timePicker.setIs24HourView(true);

		timeText = (TextView) findViewById(R.id.timeText);
		setButton = (TextView) findViewById(R.id.setButton);
		cancelButton = (TextView) findViewById(R.id.cancelButton);
		hintText = (TextView) findViewById(R.id.hintText);

		Calendar ca = Calendar.getInstance();
		// Hour and minute are read in GMT+8 whatever the device zone is; for example, at 12:30 UTC
		// the picker starts at 20:30.
		ca.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		// Both are still -1 on first creation, so the picker starts at the current time.
		if(hour==-1&&minute==-1){
			hour = ca.get(Calendar.HOUR_OF_DAY);
			minute = ca.get(Calendar.MINUTE);
		}
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);

		timeFormat = new SimpleDateFormat("HH:mm");
		SharedPreferences prefs = getSharedPreferences(
				"app_setting_share_path", 0);
		// The cancelled flag takes precedence. Otherwise a reminder that was never saved shows the
		// 20:00 default, and a saved one shows its stored time, falling back to the current time
		// if the key is missing.
		if (prefs.getBoolean("isDailyReportNotifyCancel", false)) {
			timeText.setText("");
			hintText.setText("请设置提醒时间!");
			
		} else {
			notifyEnabled = prefs.getBoolean("isDailyReportNotify", true);
			if (notifyEnabled) {
				hintText.setText("默认提醒时间:");
				timeText.setText("20:00");
			} else {
				hintText.setText("上次提醒时间:");
				String timeStr = prefs.getString("dailyReportNotifyTime",
						timeFormat.format(new Date()));
				timeText.setText(timeStr);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_icon:
			back();
			break;
		case R.id.setButton:
			saveReminder();
			break;
		case R.id.cancelButton:
			cancelReminder();
			break;
		default:
			break;
		}
	}

	private void cancelReminder() {
		Intent intent = new Intent(this, AlarmReceiver.class);
		// Request code 0 and no flags; AlarmManager.cancel removes alarms whose intent matches
		// this one.
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
		// 获取AlarmManager
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// 取消警报
		am.cancel(sender);
		toast("每日报表提醒已取消！");
		timeText.setText("");
		hintText.setText("请设置提醒时间!");
		SharedPreferences prefs = getSharedPreferences(
				"app_setting_share_path", 0);
		SharedPreferences.Editor editor = prefs.edit();
		// Also clears isEnterDailyReportActivity, which MyNotifyReceiver sets when the
		// notification is tapped.
		editor.putBoolean("isEnterDailyReportActivity", false);
		editor.putBoolean("isDailyReportNotifyCancel", true);
		editor.commit();
	}

	private void saveReminder() {
		// The interval is 1440 minutes in milliseconds, 86,400,000, which is one day; the returned
		// trigger time is formatted as HH:mm for both display and storage.
		long mTime = ReportScheduler.scheduleAlarm(this, 1440 * 60 * 1000L, minute, hour,
				0, 0);
		toast("设置每日报表提醒成功!");
		timeText.setText(timeFormat.format(new Date(mTime)));
		hintText.setText("已设置提醒时间:");
		String timeStr = timeText.getText().toString();

		SharedPreferences prefs = getSharedPreferences(
				"app_setting_share_path", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("dailyReportNotifyTime", timeStr);
		// False here records that a time has been saved, which switches the next screen load to
		// the stored-time label.
		editor.putBoolean("isDailyReportNotify", false);
		editor.putBoolean("isDailyReportNotifyCancel", false);
		editor.commit();
	}

	private void back() {
		this.finish();
	}

}
