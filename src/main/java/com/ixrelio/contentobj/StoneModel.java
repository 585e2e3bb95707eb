/*
 * Base class for the app's ActiveAndroid models, adding helpers that turn server date strings into
 * formatted dates and reduce "null" or "code,label" text to a usable value.
 */
package com.ixrelio.contentobj;

import android.text.format.DateFormat;

import com.activeandroid.Model;

import java.util.Date;

public class StoneModel extends Model {

    protected static final String EMPTY = "";
    protected static final String NO_INSERT = "未填写";
    private static final String NULL = "null";
    private static final double ZERO = 0.0d;



    /**
     * Both date formatters parse with getServerTime first, so they share its requirement that the
     * input has the "/Date(...)/" shape.
     */
    protected String formate(String date) {
        long time = getServerTime(date);
        String dataFormat = DateFormat.format("yyyy-MM-dd", new Date(
                time)).toString();
        return dataFormat;
    }
    protected String formateWithChinese(String date) {
        long time = getServerTime(date);
        String dataFormat = DateFormat.format("yyyy年MM月dd日", new Date(
                time)).toString();
        return dataFormat;
    }

    // Extracts the milliseconds from a server date string such as "/Date(1234567890)/"
    public long getServerTime(String date) {
        // Index 6 skips the six characters of "/Date(", and length-2 drops the trailing ")/". A
        // shorter or non-numeric string throws.
        Long splitDate = Long
                .valueOf(date.substring(6, date.length() - 2));
        return splitDate;
    }

    /**
     * Treats null, the text "null" and "" alike as missing.
     */
    protected String getWithoutNullStr(String originStr, String defaultStr) {
        if (originStr == null || originStr.equals(NULL)
                || originStr.equals(EMPTY)) {
            return defaultStr;
        }
        return originStr;
    }

    /**
     * null becomes "" and "a,b" becomes "b". Anything else, such as "a,b,c" or "abc", comes back
     * unchanged.
     */
    public String spiltResult(String content) {
        if (content == null) {
            content = EMPTY;
        } else {
            String[] splitColor = content.split(",");
            if (splitColor.length == 2) {
                content = splitColor[1];
            }
        }
        return content;
    }
}
