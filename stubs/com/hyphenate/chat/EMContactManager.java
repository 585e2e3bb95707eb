// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.chat.EMContactManager.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts of the current user. An invitation waits with the invited user until that user
 * accepts or declines it; each side hears of what concerns it through its contact listener,
 * when it is logged in here and a listener is set.
 */
public class EMContactManager {
    private final EMClient client;
    private volatile EMContactListener listener;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    private String requireLogin() throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return me;
    }

    private static void checkName(String me, String username) throws HyphenateException {
        if (username == null || username.length() == 0 || username.equals(me)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "invalid user name: " + username);
        }
    }

    /**
     * Invites the user to be a contact of the current user.
     */
    public void addContact(String username, String reason) throws HyphenateException {
        String me = requireLogin();
        checkName(me, username);
        UserState invitee = client.server.user(username);
        synchronized (invitee) {
            invitee.invitations.put(me, reason);
        }
        tell(username, new ContactEvent(ContactEvent.INVITED, me, reason));
    }

    /**
     * Accepts the invitation of that user: both become contacts of each other.
     */
    public void acceptInvitation(String username) throws HyphenateException {
        String me = requireLogin();
        UserState mine = client.server.user(me);
        synchronized (mine) {
            if (!mine.invitations.containsKey(username)) {
                throw new HyphenateException(EMError.USER_NOT_FOUND, "no invitation from " + username);
            }
            mine.invitations.remove(username);
            mine.contacts.add(username);
        }
        UserState inviter = client.server.user(username);
        synchronized (inviter) {
            inviter.contacts.add(me);
        }
        tell(username, new ContactEvent(ContactEvent.AGREED, me, null));
        tell(username, new ContactEvent(ContactEvent.ADDED, me, null));
        tell(me, new ContactEvent(ContactEvent.ADDED, username, null));
    }

    public void declineInvitation(String username) throws HyphenateException {
        String me = requireLogin();
        UserState mine = client.server.user(me);
        synchronized (mine) {
            if (!mine.invitations.containsKey(username)) {
                throw new HyphenateException(EMError.USER_NOT_FOUND, "no invitation from " + username);
            }
            mine.invitations.remove(username);
        }
        tell(username, new ContactEvent(ContactEvent.REFUSED, me, null));
    }

    /**
     * Ends the contact on both sides; the conversation is kept.
     */
    public void deleteContact(String username) throws HyphenateException {
        String me = requireLogin();
        checkName(me, username);
        UserState mine = client.server.user(me);
        synchronized (mine) {
            mine.contacts.remove(username);
        }
        UserState other = client.server.user(username);
        synchronized (other) {
            other.contacts.remove(me);
        }
        tell(username, new ContactEvent(ContactEvent.DELETED, me, null));
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        UserState mine = client.server.user(requireLogin());
        synchronized (mine) {
            return new ArrayList<String>(mine.contacts);
        }
    }

    /**
     * Nothing in this service blacklists a user, so the list is empty.
     */
    public List<String> getBlackListUsernames() {
        return new ArrayList<String>();
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        requireLogin();
        return getBlackListUsernames();
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
        deliverPending();
    }

    private void tell(String username, ContactEvent event) {
        UserState state = client.server.user(username);
        synchronized (state) {
            state.pendingContactEvents.add(event);
        }
        if (username.equals(client.getCurrentUser())) {
            deliverPending();
        }
    }

    /**
     * Tells the listener of the events that reached the current user, once a listener is set.
     */
    void deliverPending() {
        String me = client.getCurrentUser();
        EMContactListener current = listener;
        if (me == null || current == null) {
            return;
        }
        List<ContactEvent> events = client.server.user(me).takePendingContactEvents();
        if (!events.isEmpty()) {
            client.runOnMainThread(new ContactNotifier(current, events));
        }
    }
}
