package dortevo.framework.util;

import android.content.Context;

/**
 * Names of the app's shared preference files.
 */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    /** The app's default preference file, the one PreferenceManager uses. */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
