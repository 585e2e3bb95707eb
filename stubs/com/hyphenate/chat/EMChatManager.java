// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.chat.EMChatManager.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Messages and conversations of the current user. A sent message goes into the sender's
 * conversation and, as a received copy, into the conversation of each receiver (the other user,
 * or the other members of a group that the service knows); a command message goes into no
 * conversation. The message listeners hear of what reaches the current user.
 */
public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (me == null) {
            return;
        }
        message.setFrom(me);
        if (message.getType() != EMMessage.Type.CMD) {
            client.server.user(me).addMessage(message);
        }
        for (String receiver : receiversOf(message, me)) {
            EMMessage copy = message.copyForReceiver();
            UserState state = client.server.user(receiver);
            if (copy.getType() != EMMessage.Type.CMD) {
                state.addMessage(copy);
            }
            synchronized (state) {
                state.pendingMessages.add(copy);
            }
        }
        deliverPending();
    }

    /**
     * The other user of a chat; the members of a group other than the sender (none when the
     * service does not know the group).
     */
    private List<String> receiversOf(EMMessage message, String me) {
        List<String> receivers = new ArrayList<String>();
        if (message.getTo() == null) {
            return receivers;
        }
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            receivers.add(message.getTo());
            return receivers;
        }
        EMGroup group = client.server.group(message.getTo());
        if (group != null) {
            for (String member : group.getMembers()) {
                if (!member.equals(me)) {
                    receivers.add(member);
                }
            }
        }
        return receivers;
    }

    /**
     * Keeps a message in the current user's conversation without sending it.
     */
    public void saveMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (me == null || message == null) {
            return;
        }
        client.server.user(me).addMessage(message);
    }

    /**
     * Tells the listeners of the messages that reached the current user, once there are
     * listeners.
     */
    void deliverPending() {
        String me = client.getCurrentUser();
        if (me == null || listeners.isEmpty()) {
            return;
        }
        List<EMMessage> messages = client.server.user(me).takePendingMessages();
        if (messages.isEmpty()) {
            return;
        }
        List<EMMessage> chats = new ArrayList<EMMessage>();
        List<EMMessage> commands = new ArrayList<EMMessage>();
        for (EMMessage message : messages) {
            if (message.getType() == EMMessage.Type.CMD) {
                commands.add(message);
            } else {
                chats.add(message);
            }
        }
        client.runOnMainThread(new MessageNotifier(new ArrayList<EMMessageListener>(listeners), chats, commands));
    }

    /**
     * The current user's conversations by id (synchronize on the map while iterating); empty when
     * no one is logged in.
     */
    public Map<String, EMConversation> getAllConversations() {
        String me = client.getCurrentUser();
        if (me == null) {
            return new LinkedHashMap<String, EMConversation>();
        }
        return client.server.user(me).conversations;
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                          boolean createIfNotExists) {
        String me = client.getCurrentUser();
        if (me == null || id == null) {
            return null;
        }
        return client.server.user(me).conversation(id, type, createIfNotExists);
    }

    /**
     * Takes the conversation off the current user's list; with deleteMessages false its messages
     * come back with its next message.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        String me = client.getCurrentUser();
        return me != null && client.server.user(me).deleteConversation(id, deleteMessages);
    }

    /**
     * The conversations live in memory for the whole process, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        deliverPending();
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
