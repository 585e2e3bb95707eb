// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.chat.EMClient, the entry point
// of an in-process, in-memory chat service.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat client of this process. One user at a time is logged in; messages and contact events
 * for other users wait in the service until those users log in here.
 */
public class EMClient {
    private static EMClient instance;

    final ChatServer server = new ChatServer();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final List<EMConnectionListener> connectionListeners =
            new CopyOnWriteArrayList<EMConnectionListener>();
    private volatile String currentUser;
    private Handler mainHandler;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Logs in on a background thread and reports on that thread; a user not known yet is
     * registered with this password.
     */
    public void login(String username, String password, EMCallBack callback) {
        new LoginThread(this, username, password, callback).start();
    }

    /**
     * The work of login: returns 0 or the EMError code of the refusal.
     */
    int doLogin(String username, String password) {
        if (username == null || username.length() == 0) {
            return EMError.INVALID_USER_NAME;
        }
        if (password == null || password.length() == 0) {
            return EMError.INVALID_PASSWORD;
        }
        synchronized (this) {
            if (currentUser != null) {
                return EMError.USER_ALREADY_LOGIN;
            }
            if (!server.checkLogin(username, password)) {
                return EMError.USER_AUTHENTICATION_FAILED;
            }
            currentUser = username;
        }
        for (EMConnectionListener listener : connectionListeners) {
            runOnMainThread(new ConnectedNotifier(listener));
        }
        return 0;
    }

    /**
     * After a login: what reached the user meanwhile goes to the listeners.
     */
    void afterLogin() {
        chatManager.deliverPending();
        contactManager.deliverPending();
    }

    /**
     * Logs out at once; returns 0.
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    /**
     * Logs out on a background thread and reports on that thread.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        new LogoutThread(this, unbindToken, callback).start();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * The nick shown for the current user; false when no one is logged in.
     */
    public boolean updateCurrentUserNick(String nick) {
        String user = currentUser;
        if (user == null) {
            return false;
        }
        server.user(user).nick = nick;
        return true;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * A listener added while a user is logged in is told at once that the connection is up.
     */
    public void addConnectionListener(EMConnectionListener listener) {
        if (listener == null || connectionListeners.contains(listener)) {
            return;
        }
        connectionListeners.add(listener);
        if (currentUser != null) {
            runOnMainThread(new ConnectedNotifier(listener));
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Listeners are called on the main thread, after the call that raised the event.
     */
    synchronized void runOnMainThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
