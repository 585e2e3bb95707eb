/*
 * Handles the alarm broadcast by posting a daily-report notification when a user is logged in,
 * then vibrating and playing the default notification sound. Tapping the notification sends a
 * broadcast to MyNotifyReceiver. Vibration follows the push_silence preference, which
 * SettingsActivity also toggles, while the ringtone check returns true unconditionally.
 */
package com.ixrelio.www.settings;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ixrelio.www.R;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.utils.PreferencesHelper;

import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {

	// 定义NotificationManager
	private NotificationManager notificationManager;
	/**
	 * A fixed id, so each new notification replaces the previous one instead of stacking.
	 */
	private final int notificationId = 1;

	public AlarmReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// With no logged-in user the broadcast is ignored and nothing is shown.
		if (AppSettings.getInstance().getLoginUser(context) != null) {
			showNotification(context);
		}
	}

	/**
	 * 显示通知
	 */
	private void showNotification(Context context){

		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, MyNotifyReceiver.class);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across notifications.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new NotificationCompat.Builder(context)
		.setSmallIcon(R.drawable.not)
		.setTicker("每日报表出炉啦！")
		.setContentTitle("每日报表")
		.setContentText("点击查看每日报表明细！")
		.setDefaults(Notification.DEFAULT_ALL)
        .setContentIntent(pendingIntent)		
		.build();

		// Plain assignment leaves auto-cancel as the only flag, so tapping the notification
		// dismisses it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(notificationId, notification);
		// 手机震动
		if (AlarmReceiver.isVibrateEnabled(context)) {
			Vibrator vibrator = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
			long[] pattern = { 0, 180, 80, 120 }; // OFF/ON/OFF/ON...
			// The pattern reads 0 ms wait, 180 ms on, 80 ms off, 120 ms on; repeat index -1 plays
			// it once.
			vibrator.vibrate(pattern, -1);
		}
		if (AlarmReceiver.isRingtoneEnabled(context)) {
			try {
				Uri notificationUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				Ringtone rt = RingtoneManager.getRingtone(context,
						notificationUri);
				// Playback starts only when the tone is not already playing; on devices whose
				// manufacturer contains samsung, RingtoneStopThread is also run on the tone.
				if (!rt.isPlaying()) {
					String ringName = "";
					if (Build.MANUFACTURER != null)
						ringName = Build.MANUFACTURER;
					rt.play();
					if (ringName != null
							&& ringName.toLowerCase(Locale.getDefault())
							.contains("samsung"))
						(new RingtoneStopThread(this, rt)).run();
				}
			} catch (Exception e) {
				// Ringtone failures are logged and swallowed, so the notification that was already
				// posted stays.
				Log.e("", "" + e.getMessage());
			}
		}
	}

	private static boolean isVibrateEnabled(Context context) {
		// Defaults to true when the push_silence key is absent.
		return PreferencesHelper.getInstance().getBooleanOrDefault(context,
				"app_setting_share_path", "push_silence", true);
	}

	private static boolean isRingtoneEnabled(Context context) {
		return true;
	}
}
