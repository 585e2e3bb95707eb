package com.easemob.applib.controller;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.applib.model.HXNotifier;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the chat account of the app (chat id and password, kept in SharedPreferences), starts the
 * chat service's listeners, and fetches contacts, groups and the blacklist from the chat service
 * on background threads, telling the HXSyncListeners when each sync ends. One instance, made by
 * the subclass that the application creates.
 */
public abstract class HXSDKHelper {
    private static final String PREFS_NAME = "hx_sdk_helper";
    private static final String KEY_HX_ID = "username";
    private static final String KEY_PASSWORD = "pwd";

    private static HXSDKHelper me = null;

    protected Context appContext = null;
    protected HXNotifier notifier = null;
    private boolean sdkInited = false;

    private String hxId = null;
    private String password = null;

    private final ForegroundTracker foregroundTracker = new ForegroundTracker();

    private final List<HXSyncListener> syncGroupsListeners = new ArrayList<HXSyncListener>();
    private final List<HXSyncListener> syncContactsListeners = new ArrayList<HXSyncListener>();
    private final List<HXSyncListener> syncBlackListListeners = new ArrayList<HXSyncListener>();

    private boolean isSyncingGroupsWithServer = false;
    private boolean isSyncingContactsWithServer = false;
    private boolean isSyncingBlackListWithServer = false;
    private boolean isGroupsSyncedWithServer = false;
    private boolean isContactsSyncedWithServer = false;
    private boolean isBlackListSyncedWithServer = false;
    private boolean alreadyNotified = false;

    /**
     * Told when a sync of groups, contacts or the blacklist with the chat service ends.
     */
    public interface HXSyncListener {
        void onSyncSucess(boolean success);
    }

    protected HXSDKHelper() {
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    /**
     * Starts the chat part of the app once: the notifier, the chat service's listeners and the
     * tracking of shown activities.
     */
    public synchronized boolean onInit(Context context) {
        if (sdkInited) {
            return true;
        }
        appContext = context;
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(foregroundTracker);
        }
        notifier = createNotifier();
        notifier.init(appContext);
        initListener();
        sdkInited = true;
        return true;
    }

    /**
     * Registers the helper's own listeners on the chat service.
     */
    protected abstract void initListener();

    protected HXNotifier createNotifier() {
        return new HXNotifier();
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * True while an activity of the app is shown.
     */
    public boolean isAppInForeground() {
        return foregroundTracker.isForeground();
    }

    public boolean isLogined() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public String getHXId() {
        if (hxId == null && appContext != null) {
            hxId = prefs().getString(KEY_HX_ID, null);
        }
        return hxId;
    }

    public void setHXId(String hxId) {
        if (hxId != null && appContext != null) {
            prefs().edit().putString(KEY_HX_ID, hxId).apply();
        }
        this.hxId = hxId;
    }

    public String getPassword() {
        if (password == null && appContext != null) {
            password = prefs().getString(KEY_PASSWORD, null);
        }
        return password;
    }

    /**
     * A null password is removed from the preferences.
     */
    public void setPassword(String password) {
        if (appContext != null) {
            prefs().edit().putString(KEY_PASSWORD, password).apply();
        }
        this.password = password;
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Logs out of the chat service on its thread; the sync state starts again, and the callback
     * (which may be null) hears of the result.
     */
    public void logout(EMCallBack callback) {
        setPassword(null);
        reset();
        EMClient.getInstance().logout(true, new LogoutCallback(this, callback));
    }

    /**
     * Called on the chat service's thread when the logout has succeeded.
     */
    protected void onLoggedOut() {
    }

    synchronized void reset() {
        isSyncingGroupsWithServer = false;
        isSyncingContactsWithServer = false;
        isSyncingBlackListWithServer = false;
        isGroupsSyncedWithServer = false;
        isContactsSyncedWithServer = false;
        isBlackListSyncedWithServer = false;
        alreadyNotified = false;
    }

    public void addSyncGroupListener(HXSyncListener listener) {
        synchronized (syncGroupsListeners) {
            if (listener != null && !syncGroupsListeners.contains(listener)) {
                syncGroupsListeners.add(listener);
            }
        }
    }

    public void removeSyncGroupListener(HXSyncListener listener) {
        synchronized (syncGroupsListeners) {
            syncGroupsListeners.remove(listener);
        }
    }

    public void addSyncContactListener(HXSyncListener listener) {
        synchronized (syncContactsListeners) {
            if (listener != null && !syncContactsListeners.contains(listener)) {
                syncContactsListeners.add(listener);
            }
        }
    }

    public void removeSyncContactListener(HXSyncListener listener) {
        synchronized (syncContactsListeners) {
            syncContactsListeners.remove(listener);
        }
    }

    public void addSyncBlackListListener(HXSyncListener listener) {
        synchronized (syncBlackListListeners) {
            if (listener != null && !syncBlackListListeners.contains(listener)) {
                syncBlackListListeners.add(listener);
            }
        }
    }

    public void removeSyncBlackListListener(HXSyncListener listener) {
        synchronized (syncBlackListListeners) {
            syncBlackListListeners.remove(listener);
        }
    }

    /**
     * Fetches the group list on a background thread; does nothing while a fetch runs. The group
     * sync listeners hear of the result, then the callback gets the groups.
     */
    public synchronized void asyncFetchGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        if (isSyncingGroupsWithServer) {
            return;
        }
        isSyncingGroupsWithServer = true;
        new FetchGroupsThread(this, callback).start();
    }

    /**
     * Fetches the contact ids on a background thread; does nothing while a fetch runs. The
     * callback gets the ids and ends the sync with notifyContactsSyncListener.
     */
    public synchronized void asyncFetchContactsFromServer(EMValueCallBack<List<String>> callback) {
        if (isSyncingContactsWithServer) {
            return;
        }
        isSyncingContactsWithServer = true;
        new FetchContactsThread(this, callback).start();
    }

    /**
     * Fetches the blacklist on a background thread; does nothing while a fetch runs. The blacklist
     * sync listeners hear of the result, then the callback gets the names.
     */
    public synchronized void asyncFetchBlackListFromServer(EMValueCallBack<List<String>> callback) {
        if (isSyncingBlackListWithServer) {
            return;
        }
        isSyncingBlackListWithServer = true;
        new FetchBlackListThread(this, callback).start();
    }

    public void notifyGroupSyncListeners(boolean success) {
        synchronized (this) {
            isSyncingGroupsWithServer = false;
            isGroupsSyncedWithServer = success;
        }
        for (HXSyncListener listener : copy(syncGroupsListeners)) {
            listener.onSyncSucess(success);
        }
    }

    public void notifyContactsSyncListener(boolean success) {
        synchronized (this) {
            isSyncingContactsWithServer = false;
            isContactsSyncedWithServer = success;
        }
        for (HXSyncListener listener : copy(syncContactsListeners)) {
            listener.onSyncSucess(success);
        }
    }

    public void notifyBlackListSyncListener(boolean success) {
        synchronized (this) {
            isSyncingBlackListWithServer = false;
            isBlackListSyncedWithServer = success;
        }
        for (HXSyncListener listener : copy(syncBlackListListeners)) {
            listener.onSyncSucess(success);
        }
    }

    private static List<HXSyncListener> copy(List<HXSyncListener> listeners) {
        synchronized (listeners) {
            return new ArrayList<HXSyncListener>(listeners);
        }
    }

    public synchronized boolean isGroupsSyncedWithServer() {
        return isGroupsSyncedWithServer;
    }

    public synchronized boolean isContactsSyncedWithServer() {
        return isContactsSyncedWithServer;
    }

    public synchronized boolean isBlackListSyncedWithServer() {
        return isBlackListSyncedWithServer;
    }

    /**
     * Marks, once per login, that contacts and groups are synced and the app is ready for the
     * events that follow.
     */
    public synchronized void notifyForRecevingEvents() {
        if (alreadyNotified) {
            return;
        }
        alreadyNotified = true;
    }
}
