package com.ixrelio.www.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixrelio.www.settings.AlarmReceiver;

import java.util.Calendar;

/**
 * Sets the repeating daily report reminder: an alarm that wakes AlarmReceiver. The alarm's
 * PendingIntent (AlarmReceiver, request code 0) is the one DailyReportActivity cancels.
 */
public class ReportScheduler {

    /**
     * Sets the reminder at the next time of day hour:minute:second.millisecond (today, or
     * tomorrow when that time has passed), repeating every intervalMillis, and returns that first
     * time.
     */
    public static long scheduleAlarm(Context context, long intervalMillis, int minute, int hour,
                                     int second, int millisecond) {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        long triggerAt = calendar.getTimeInMillis();

        Intent intent = new Intent(context, AlarmReceiver.class);
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, flags);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, intervalMillis, sender);
        return triggerAt;
    }
}
