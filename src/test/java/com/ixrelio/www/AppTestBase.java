package com.ixrelio.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;
import dortevo.framework.net.VolleyCallback;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * Runs the app as Android would, under Robolectric, against the stand-in server: the server starts
 * once for the JVM and the stone.server setting points the app's host names at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowStoneApplication.class)
public abstract class AppTestBase {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("stone.server", server.baseUrl());
    }

    /** Runs the main looper until the condition holds: replies come on network threads. */
    protected static void waitUntil(String what, Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected interface Condition {
        boolean holds();
    }

    /** Starts the activity that the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T followStartedActivity(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started, expected " + expected.getSimpleName());
        }
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The visible view with this id under root (a pager may hold several views with one id). */
    protected static View visibleView(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = visibleView(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Runs what is due on the main looper now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the app asks for this activity (a reply may open it later), passing over the
     * permission requests that come before it, then starts it as followStartedActivity does.
     */
    protected static <T extends Activity> T awaitStartedActivity(final Class<T> expected) {
        waitUntil("the app to open " + expected.getSimpleName(), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return followStartedActivity(expected);
    }

    /** The texts that the rows of the list or grid show, row after row. */
    protected static List<String> rowTexts(android.widget.AdapterView<?> list) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.addAll(visibleTexts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    /** Taps the first row of the list or grid that shows this text. */
    protected static void clickRow(android.widget.AdapterView<?> list, String text) {
        android.widget.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (visibleTexts(row).contains(text)) {
                list.performItemClick(row, i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rowTexts(list));
    }

    /** The window of the dialog shown last. */
    protected static View latestDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog was shown");
        }
        return dialog.getWindow().getDecorView();
    }

    /** The text of the toast shown last (after running what is due). */
    protected static String latestToast() {
        idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** From the home screen's stock tab: the module's tile, then the tile of its menu item. */
    protected static void openMenu(com.ixrelio.www.activity.HomeActivity home, String module, String item) {
        clickRow((android.widget.AdapterView<?>) visibleView(home.getWindow().getDecorView(), R.id.home_manager_gridview), module);
        Activity parent = followStartedActivity(com.ixrelio.www.channelmgr.ParentDetailActivity.class);
        clickRow((android.widget.AdapterView<?>) visibleView(parent.getWindow().getDecorView(), R.id.gv), item);
    }

    /** Clicks the visible view under root that shows this text, and runs what it posts. */
    protected static void clickText(View root, String text) {
        View view = viewWithText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + ": " + visibleTexts(root));
        }
        view.performClick();
        idle();
    }

    private static View viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks what the user taps to reach this text: the text's nearest view (itself or a parent)
     * that has a click listener, as a row or a tile whose label the user sees.
     */
    protected static void tapText(View root, String text) {
        View view = viewWithText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows " + text + ": " + visibleTexts(root));
        }
        view.performClick();
        idle();
    }

    /** Lets the app's bindService reach a real instance of the service, created as Android would. */
    protected static <S extends android.app.Service> S serviceForBinding(Class<S> type) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        org.robolectric.android.controller.ServiceController<S> controller = Robolectric.buildService(type, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new android.content.ComponentName(app, type), controller.get().onBind(intent));
        return controller.get();
    }

    /** The visible view with this id in any window the app shows (activities, dialogs, popups), newest first. */
    protected static View visibleInWindows(int id) {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View found = visibleView(windows.getRootView(names[i]), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    protected static void returnResult(final Activity finished, Activity caller) {
        waitUntil(finished.getClass().getSimpleName() + " to close", () -> finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * As waitUntil, with the app's clock running as on a device: what the app posts for later
     * (postDelayed) comes due while the condition is awaited.
     */
    protected static void waitWithClock(String what, Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Leaves the screen as the back key does on a device: it finishes and goes through onPause,
     * onStop and onDestroy (Robolectric's finish() alone runs none of them).
     */
    protected static void close(Activity activity) {
        activity.finish();
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
        idle();
    }

    /** The view of the first row of the list or grid that shows this text (its buttons work). */
    protected static View rowShowing(android.widget.AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (visibleTexts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rowTexts(list));
    }

    /** The screen comes to the front again after the one above it closed (its onResume runs). */
    protected static void resume(Activity activity) {
        new android.app.Instrumentation().callActivityOnResume(activity);
        idle();
    }

    /** The texts that every row of the recycler list shows, row after row, as its adapter binds them. */
    @SuppressWarnings("unchecked")
    protected static List<String> rowTexts(android.support.v7.widget.RecyclerView list) {
        android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> adapter =
                list.getAdapter();
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.addAll(visibleTexts(holder.itemView));
        }
        return texts;
    }

    /**
     * Taps the row of the list or grid that shows this text where its adapter put a click
     * listener on the row's own views (rather than an item-click listener on the list).
     */
    protected static void tapRow(android.widget.AdapterView<?> list, String text) {
        android.widget.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (visibleTexts(row).contains(text)) {
                tapText(row, text);
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rowTexts(list));
    }

    /** Long-presses the first row of the list that shows this text, scrolled into view. */
    protected static void longClickRow(android.widget.AdapterView<?> list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (visibleTexts(list.getAdapter().getView(i, null, list)).contains(text)) {
                list.setSelection(i);
                idle();
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                list.getOnItemLongClickListener().onItemLongClick(list, row, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rowTexts(list));
    }

    /** The named field of a reply's JSON Data. */
    protected static String field(String json, String name) {
        try {
            return new JSONObject(json).getString(name);
        } catch (Exception e) {
            throw new AssertionError(name + " in " + json);
        }
    }

    /** Sends the request and returns the reply's Data; fails on a refused request. */
    protected static String answer(final Reply reply) {
        reply.send();
        waitUntil("the server's answer", () -> reply.result != null);
        if (!reply.result.success) {
            throw new AssertionError("refused: " + reply.result.error);
        }
        return reply.result.data;
    }

    /** A request sent by a test, and its reply. */
    protected abstract static class Reply implements ResponseListener, VolleyCallback {
        volatile ResponseData result;

        protected abstract void send();

        @Override
        public void onResponse(ResponseData data) {
            result = data;
        }

        @Override
        public void onResponse(Object text) {
            ResponseData data = new ResponseData();
            try {
                JSONObject reply = new JSONObject(text.toString());
                data.success = reply.getBoolean("Result");
                data.data = reply.isNull("Data") ? null : reply.get("Data").toString();
                data.error = reply.optString("MSG_CODE");
            } catch (Exception e) {
                data.error = text.toString();
            }
            result = data;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            ResponseData data = new ResponseData();
            data.error = String.valueOf(error);
            result = data;
        }
    }
}
