package com.ixrelio.www;

import com.activeandroid.ActiveAndroid;
import com.ixrelio.www.api.ServerApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Android calls Application.onTerminate only on an emulator, where the app's teardown ends with
 * System.exit(0) to end the emulated process. Robolectric calls it after every test, and here the
 * process is the test runner: this runs the app's teardown without ending it.
 */
@Implements(StoneApplication.class)
public class ShadowStoneApplication extends ShadowApplication {

    @Implementation
    protected void onTerminate() {
        ActiveAndroid.dispose();
        ServerApi.getInstance().release();
        // The chat client's session lives in this runner's memory; the next test's device starts
        // without it, as a new process would.
        com.hyphenate.chat.EMClient.getInstance().logout(true);
    }
}
