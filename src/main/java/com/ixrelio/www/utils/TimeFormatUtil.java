/*
 * Turns timestamp strings into display text: DateTimeUtil converts each to milliseconds, then
 * Android's DateFormat applies a pattern or the elapsed time picks a Chinese relative label.
 */
package com.ixrelio.www.utils;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

import dortevo.framework.util.DateTimeUtil;

public final class TimeFormatUtil {

    public static String formatTimestamp(String timestamp, String f) {
        long millis = DateTimeUtil.getInstance().toMillis(timestamp);
        String date = DateFormat.format(f, new Date(millis)).toString();
        return date;
    }

    public static String formatRelativeTime(String timestamp) {
        long millis = DateTimeUtil.getInstance().toMillis(timestamp);
        Date d = new Date(millis);
        Date nowDate = new Date();
        long dis = (nowDate.getTime() - millis) / 1000;// seconds
        long interval = dis;
        String timeStr = null;
        // Buckets by whole seconds since the timestamp: under a minute is "just now", then
        // minutes, e.g. 125 s gives "2分钟前", then hours, e.g. 5400 s gives "1小时前".
        if (interval >= 0 && interval < 60){
            timeStr = "刚刚";
        } else if (interval >= 60 && interval < 3600) {
            timeStr = (int) (interval / 60) + "分钟前";
        } else if (interval < 3600 * 24) {
            timeStr = (int) (interval / 3600) + "小时前";
        } else if (interval < 3600 * 24 * 2) {
            // 24 to 48 hours counts as yesterday by elapsed time, not by calendar day.
            timeStr = "昨天";
        } else if (interval < 3600 * 24 * 7) {
            timeStr = "一周内";
        } else {
            // The current year is read before setTime points the same Calendar at d, so the two
            // years can be compared; same-year dates drop the year.
            Calendar nowCalendar = Calendar.getInstance();
            int nowYear = nowCalendar.get(Calendar.YEAR);
            nowCalendar.setTime(d);
            int calenderYear = nowCalendar.get(Calendar.YEAR);
            if (nowYear == calenderYear) {
                timeStr = DateFormat.format("MM月dd日", d).toString();
            } else {
                timeStr = DateFormat.format("yyyy年MM月dd日", d).toString();
            }
        }
        return timeStr;
    }

}
