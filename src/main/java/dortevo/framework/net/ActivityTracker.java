package dortevo.framework.net;

import android.app.Activity;

import java.util.Map;

import dortevo.framework.util.AppLog;

/**
 * Keeps track of the page the user is on, and posts signed forms for the pages: a form is an
 * HTTP POST of the map as {@code application/x-www-form-urlencoded} (UTF-8) to the URL (host
 * setting applied), whose reply text or failure goes to the VolleyCallback on the main thread.
 */
public class ActivityTracker {

    private static final ActivityTracker instance = new ActivityTracker();

    private String currentPage;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void post(String url, Map<String, String> params, VolleyCallback callback) {
        VolleyCompat.add(new TextRequest(url, FormEncoder.encode(params), FormEncoder.FORM_TYPE,
                null, new CallbackListener(callback), new CallbackErrorListener(callback)));
    }

    /** Notes the page that was opened last. */
    public synchronized void recordPage(String pageName) {
        currentPage = pageName;
        AppLog.debug("ActivityTracker", "page " + currentPage);
    }

    /** Notes the activity the user acts from as the current page. */
    public synchronized void record(Activity activity) {
        recordPage(activity.getClass().getSimpleName());
    }
}
