package com.ixrelio.www;

import android.app.Activity;

import com.activeandroid.ActiveAndroid;
import com.ixrelio.www.api.ServerApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Android calls Application.onTerminate only on an emulator, where the app's teardown ends with
 * System.exit(0) to end the emulated process. Robolectric calls it after every test, and here the
 * process is the test runner: this runs the app's teardown without ending it.
 */
@Implements(StoneApplication.class)
public class ShadowStoneApplication extends ShadowApplication {

    @Implementation
    protected void onTerminate() {
        // The process would end with its screens; here the event bus and the chat client they
        // registered with live on, so they are destroyed, or they answer the next test's events.
        // Replies still on their way would reach the destroyed screens during the next test; the
        // process's end drops them.
        try {
            dortevo.framework.net.VolleyCompat.getRequestQueue().cancelAll(request -> true);
        } catch (IllegalStateException e) {
            // No request was ever queued.
        }
        List<Activity> screens = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "activities");
        for (Activity screen : new ArrayList<Activity>(screens)) {
            try {
                ReflectionHelpers.callInstanceMethod(screen, "performDestroy");
            } catch (RuntimeException e) {
                // A screen its teardown fails on goes with the process all the same.
            }
        }
        ActiveAndroid.dispose();
        ServerApi.getInstance().release();
        // The chat client's session lives in this runner's memory; the next test's device starts
        // without it, as a new process would.
        com.hyphenate.chat.EMClient.getInstance().logout(true);
        // So does the app's chat helper: its chat id, contacts and the application it started on.
        com.easemob.chatuidemo.db.DbOpenHelper.closeDB();
        StoneApplication.hxHelper = new com.easemob.chatuidemo.DemoHXSDKHelper();
    }
}
