/*
 * Builds and posts a status-bar notification with a custom two-text layout, then optionally
 * vibrates and plays the default notification sound. Both sendNotify overloads funnel into the
 * six-argument version, which posts first and only afterwards applies the vibration and sound side
 * effects. The static lastNotifiyTime is shared by every call and limits the sound to at most once
 * per second, however many notifications arrive.
 */
package com.easemob.chatuidemo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ixrelio.www.activity.WelcomeActivity;
import com.ixrelio.www.utils.PreferencesHelper;

import java.util.Locale;

import dortevo.framework.util.AppLog;

/**
 * 通知消息创建器
 * 
 */
public final class NotificationCreator {

	/**
	 * Each ID is used both as the notification ID and as the PendingIntent request code, so
	 * posting again with the same ID replaces the earlier notification of that kind.
	 */
	public static int PUSH_NOTIFYID = 44069;
	public static int REPLY_NOTIFYID = 44070;
	public static int OUTSTORE_NOTIFYID = 44071;// 出库请求通知ID
	public static int PRAISE_NOTIFYID = 44072;// 点赞通知ID
	public static int SYSTEM_NOTIFYID = 44073;// 系统通知ID

	/**
	 * Wall-clock milliseconds of the last sound played; static, so the one-second limit spans all
	 * callers and all notification IDs.
	 */
	private static long lastNotifiyTime = 0;

	public static void sendNotify(Context context, String title, String body,
								  Intent intent, int notifyId, boolean showMessage) {
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setWhen(System.currentTimeMillis()).setAutoCancel(true);


		mBuilder.setTicker("您有一条新的消息");

		// The custom RemoteViews layout supplies the visible title and body, so no standard
		// content title or text is set on the builder.
		RemoteViews contentView = new RemoteViews(context.getPackageName(), 2130969081);

		// 设置标题
		contentView.setTextViewText(2131624405, title);

		// 设置描述内容
		contentView.setTextViewText(2131624328, body);

		mBuilder.setContent(contentView);

		// A null intent gets a default only when showMessage is true. It launches WelcomeActivity,
		// and NEW_TASK is needed because the context may not be an activity. With showMessage
		// false and no intent, the notification has no tap action.
		if (intent == null && showMessage) {
			intent = new Intent(context, WelcomeActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		if (intent != null) {
			// The notify ID serves as the request code, so each notification ID keeps its own
			// PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras of that one only.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(pendingIntent);
		}
		Notification notifcation = mBuilder.build();
		mNotificationManager.notify(notifyId, notifcation);

		if (needVibrator(context)) {
			// 震动
			Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
			// The pattern is waiting 0 ms, vibrating 180 ms, pausing 80 ms, then vibrating 120 ms;
			// a repeat index of -1 plays it once.
			vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
		}
		if (needVoice(context)) {
			// For example, two notifications 400 ms apart both get posted, but only the first
			// plays a sound.
			if (System.currentTimeMillis() - lastNotifiyTime >= 1000) {
				lastNotifiyTime = System.currentTimeMillis();
				try {
					Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
					final Ringtone ringtone = RingtoneManager.getRingtone(context, notificationSound);
					if (!ringtone.isPlaying()) {
						String vendor = Build.MANUFACTURER;
						ringtone.play();
						// 三星设备上铃声不会自动停止，3秒后手动停止
						if (vendor != null && vendor.toLowerCase(Locale.getDefault()).contains("samsung")) {
							Thread ctlThread = new Thread(){
								public void run(){
									try {
										Thread.sleep(3000);
										if (ringtone.isPlaying()) {
											ringtone.stop();
										}
									} catch (Exception e) {
									}
								}
							};
							ctlThread.start();
						}
					}
				} catch (Exception e) {
					// Failures in ringtone lookup or playback are only logged, because the
					// notification has already been posted by then.
					AppLog.log("", "" + e.getMessage());
				}
			}

		}


	}

	/**
	 * This overload defaults showMessage to true, so a null intent still opens WelcomeActivity on
	 * tap.
	 */
	public static void sendNotify(Context context, String title, String body,
								  Intent intent, int notifyId) {
		sendNotify(context, title, body, intent, notifyId, true);
	}

	private static boolean needVibrator(Context context) {
		// Reads the "push_silence" boolean from the "app_setting_share_path" preferences and
		// treats an unset value as true.
		return PreferencesHelper.getInstance().getBooleanOrDefault(context, "app_setting_share_path", "push_silence", true);
	}

	private static boolean needVoice(Context context) {
		return true;
	}

}
