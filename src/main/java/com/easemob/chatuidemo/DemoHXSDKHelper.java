package com.easemob.chatuidemo;

import android.app.Activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.db.DbOpenHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's chat helper: the contact list in memory (loaded from the chat database), the chat
 * screens that are showing, and the app's listener of contact and group events. Group events
 * travel as "EM_GROUP_CHANGE" command messages, which the helper's message listener turns into
 * calls of that listener.
 */
public class DemoHXSDKHelper extends HXSDKHelper {

    /**
     * Told of the company events of a user: an application to join, its acceptance or refusal,
     * and an invitation to join a company.
     */
    public interface OnAttachListener {
        void onAttachApply(String username);

        void onAttachApplyAccept(String username);

        void onAttachApplyRefuse(String username);

        void onAttachInvite(String username, String parentName, String parentID);
    }

    private Map<String, User> contactList;
    /** Chat screens that are showing and tell of new messages themselves. */
    private final List<Activity> activityList = new ArrayList<Activity>();
    private volatile EMGroupChangeListener groupChangeListener;

    @Override
    protected void initListener() {
        EMClient.getInstance().chatManager().addMessageListener(new DemoMessageListener(this));
    }

    /**
     * Sets the app's listener of contact events (through the chat service) and of group events.
     */
    public <T extends EMContactListener & EMGroupChangeListener> void setEventListener(T listener) {
        groupChangeListener = listener;
        EMClient.getInstance().contactManager().setContactListener(listener);
    }

    EMGroupChangeListener getGroupChangeListener() {
        return groupChangeListener;
    }

    /**
     * The contacts of the chat user by chat id, loaded from the chat database at first use.
     */
    public synchronized Map<String, User> getContactList() {
        if (contactList == null) {
            contactList = new UserDao(appContext).getContactList();
        }
        return contactList;
    }

    public synchronized void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }

    /**
     * Another chat id has its own contacts and database.
     */
    @Override
    public void setHXId(String hxId) {
        String previous = getHXId();
        super.setHXId(hxId);
        if (hxId != null && !hxId.equals(previous)) {
            forgetUserData();
        }
    }

    @Override
    protected void onLoggedOut() {
        forgetUserData();
    }

    private synchronized void forgetUserData() {
        contactList = null;
        DbOpenHelper.closeDB();
    }

    public void pushActivity(Activity activity) {
        synchronized (activityList) {
            if (!activityList.contains(activity)) {
                activityList.add(0, activity);
            }
        }
    }

    public void popActivity(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
    }

    boolean hasForegroundActivies() {
        synchronized (activityList) {
            return !activityList.isEmpty();
        }
    }
}
