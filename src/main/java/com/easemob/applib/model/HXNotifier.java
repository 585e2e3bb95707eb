package com.easemob.applib.model;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.NotificationCreator;
import com.easemob.chatuidemo.utils.UserUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import dortevo.framework.util.AppLog;

/**
 * Tells the user of new chat messages: a notification while the app is not shown, else a short
 * vibration and the notification sound.
 */
public class HXNotifier {
    /** Id of the notification of new chat messages; a newer one replaces it. */
    public static final int NOTIFY_ID = 341;

    protected Context appContext;
    /** Messages told since the app was last shown. */
    private int notificationNum = 0;
    private long lastNotifiyTime = 0;

    public HXNotifier init(Context context) {
        appContext = context;
        return this;
    }

    /**
     * The app is shown again: the message notification goes away and the count starts again.
     */
    public synchronized void reset() {
        notificationNum = 0;
        if (appContext != null) {
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NOTIFY_ID);
        }
    }

    public synchronized void onNewMsg(EMMessage message) {
        if (appContext == null || message == null) {
            return;
        }
        if (HXSDKHelper.getInstance().isAppInForeground()) {
            viberateAndPlayTone(message);
        } else {
            sendNotification(message);
        }
    }

    /**
     * The first message shows its sender and text; later ones show how many came.
     */
    protected void sendNotification(EMMessage message) {
        notificationNum++;
        String sender = UserUtils.getUserInfo(message.getFrom()).getNick();
        String body;
        if (notificationNum == 1) {
            body = message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "[消息]";
        } else {
            body = "您有" + notificationNum + "条新消息";
        }
        NotificationCreator.sendNotify(appContext, sender, body, null, NOTIFY_ID);
    }

    /**
     * Vibrates and plays the notification sound, at most once a second and not in silent mode.
     * The message may be null.
     */
    public synchronized void viberateAndPlayTone(EMMessage message) {
        if (appContext == null || System.currentTimeMillis() - lastNotifiyTime < 1000) {
            return;
        }
        lastNotifiyTime = System.currentTimeMillis();
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(appContext,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null && !ringtone.isPlaying()) {
                ringtone.play();
            }
        } catch (Exception e) {
            // The vibration has been given; a sound that cannot play is only logged.
            AppLog.log("HXNotifier", "" + e.getMessage());
        }
    }
}
