package dortevo.framework.util;

import android.util.Log;

/**
 * The app's log. Writes to the Android log while {@link #enabled} is true (the application turns
 * it off at start).
 */
public final class AppLog {

    public static boolean enabled = true;

    private static final String DEFAULT_TAG = "StoneApp";

    private AppLog() {
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.v(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void debug(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void print(String tag, String msg) {
        info(tag, msg);
    }

    public static void print(String msg) {
        info(DEFAULT_TAG, msg);
    }

    public static void logTag(String tag, String msg) {
        info(tag, msg);
    }

    private static String tagOf(String tag) {
        return tag == null || tag.length() == 0 ? DEFAULT_TAG : tag;
    }
}
