package dortevo.framework.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message as a toast.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
